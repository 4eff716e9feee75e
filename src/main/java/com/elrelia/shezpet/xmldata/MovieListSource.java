/*
 * Chooses the list source by region: country code 10 yields CnMovieList and any other code
 * TwMovieList, as a new instance on each call.
 */
package com.elrelia.shezpet.xmldata;

public abstract class MovieListSource {
	abstract public int getXmlResId(int listId);

	public static final MovieListSource forRegionCode(int countryCode) {
		MovieListSource source = null;
		switch (countryCode) {
		case 10:
			source = new CnMovieList();
			break;
		default:
			source = new TwMovieList();
			break;
		}
		return source;
	}
}
