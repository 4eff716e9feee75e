/*
 * Serves a sequence of secret movies parsed from the R.xml.movie_secret resource and tracks
 * progress as an int "last" in the "secreMovieTitle" preferences. The list is parsed into a static
 * cache on the first call of any public method and kept for the process. getCurrentMovie returns
 * the entry at "last", advanceLast moves to the next one, and null is returned once the index
 * passes the end.
 */
package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.MovieEntry;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public final class SecretMovieStore {
   /**
    * null means not yet loaded; after loadMovies it is non-null even if parsing failed, so a
    * broken resource is not parsed again.
    */
   private static ArrayList<MovieEntry> movies = null;

   public static int getLastIndex(Context context) {
      // Loading here leaves the stored index unchanged and only fills the cache.
      if(movies == null) { loadMovies(context); }

      SharedPreferences dataPrefs = context.getSharedPreferences("secreMovieTitle", Context.MODE_PRIVATE);
      return dataPrefs.getInt("last", 0);
   }

   public static void advanceLast(Context context) {
      if(movies == null) { loadMovies(context); }

      // The index grows without bound; past the end of the list, getCurrentMovie returns null.
      int last = getLastIndex(context);
      SharedPreferences dataPrefs = context.getSharedPreferences("secreMovieTitle", Context.MODE_PRIVATE);
      Editor dataEdit = dataPrefs.edit();
      dataEdit.putInt("last", last+1);
      dataEdit.commit();
   }

   public static MovieEntry getCurrentMovie(Context context) {
      if(movies == null) { loadMovies(context); }
      int last = getLastIndex(context);
      // With 3 movies, last values 0 to 2 return entries, and 3 or more gives null.
      if(movies.size() <= last) { return null; }
      return movies.get(last);
   }

   private static void loadMovies(Context context) {
      movies = new ArrayList<MovieEntry>();

      XmlPullParser xml = context.getResources().getXml(R.xml.movie_secret);
      try {
         MovieEntry data = null;
         while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (xml.getEventType() == XmlPullParser.START_TAG) { 
               // A new entry starts at each <item> start tag, and nextText takes the text of a
               // <movie> or <thumb> child.
               if (xml.getName().equals("item")) { data = new MovieEntry(); }
               // A <movie> or <thumb> before any <item> leaves data null and throws, which ends
               // parsing through the catch.
               if (xml.getName().equals("movie")) { data.movie = xml.nextText(); }
               if (xml.getName().equals("thumb")) { data.thumb = xml.nextText(); }
            } else if (xml.getEventType() == XmlPullParser.END_TAG) { 
               // An entry is added only at </item>, so an item cut short by a parse error is
               // dropped.
               if (xml.getName().equals("item")) { movies.add(data); }
            }
            xml.next();
         }
      } catch (Exception e) {
         // Parsing errors leave the list with the items read so far.
      }
   }
}
