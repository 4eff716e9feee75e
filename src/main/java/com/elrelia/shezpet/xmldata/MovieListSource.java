package com.elrelia.shezpet.xmldata;

public abstract class MovieListSource {
	abstract public int getXmlResId(int listId);

	public static final MovieListSource forRegionCode(int countryCode) {
		MovieListSource obj = null;
		switch (countryCode) {
		case 10:
			obj = new CnMovieList();
			break;
		default:
			obj = new TwMovieList();
			break;
		}
		return obj;
	}
}
