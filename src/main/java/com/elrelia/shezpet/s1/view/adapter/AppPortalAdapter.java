/*
 * List adapter that shows each AppPortalItem as a banner image decoded from a file on disk. Rows
 * are inflated from adapter_app_portals only when none is recycled. For each non-null item the
 * file at patchDirectory/fileName is decoded, shrunk so its longer side fits the display width,
 * and set on imgBanner. Any failure while decoding or scaling falls back to the launcher icon.
 */
package com.elrelia.shezpet.s1.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.AppPortalItem;

import java.util.ArrayList;

public final class AppPortalAdapter extends ArrayAdapter {
	private Activity activity = null;
	private final ArrayList<AppPortalItem> items;
	
	public AppPortalAdapter (Activity activity, ArrayList<AppPortalItem> items) {
		super (activity, R.layout.adapter_app_portals, items);
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public final View getView (final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ImageView banner;
		AppPortalItem item = items.get (position);
		
		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate (R.layout.adapter_app_portals, null);
		}
		if (item != null) {
			banner = (ImageView) rowView.findViewById (R.id.imgBanner);
			try {
				Bitmap bitmap = BitmapFactory.decodeFile (new StringBuilder (String.valueOf (item.patchDirectory)).append ("/").append (item.fileName).toString());
				int screenWidth = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
				int btmWidth = bitmap.getWidth();
				int btmHeight = bitmap.getHeight();
				
				// Scale the banner down so that its longer side fits the screen width
				int targetWidth = btmWidth;
				int targetHeight = btmHeight;
				// Landscape: a 1440x720 banner on a 1080-wide screen scales by 0.75 to 1080x540; a
				// banner already narrower than the screen keeps its size.
				if (btmWidth > btmHeight) {
					if (screenWidth < btmWidth) {
						targetHeight = (int) (btmHeight * ((float) screenWidth / (float) btmWidth));
						targetWidth = screenWidth;
					}
				} else { 
					// Portrait or square: the height is capped at the screen width instead, so
					// 600x1200 on a 1080-wide screen becomes 540x1080 (1080/1200*600).
					if (screenWidth < btmHeight) {
						targetHeight = screenWidth;
						targetWidth = (int) ((float) targetHeight / (float) btmHeight * (float) btmWidth);
					}
				}
				Bitmap newBitmap = Bitmap.createScaledBitmap (bitmap, targetWidth, targetHeight, true);

				banner.setImageBitmap (newBitmap);
			} catch (Exception ex) {
				ex.printStackTrace();
				banner.setImageResource (R.drawable.ic_launcher);
			}
		}
		return rowView;
	}
}
