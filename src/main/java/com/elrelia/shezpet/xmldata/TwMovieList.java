/*
 * Maps a movie list id to the tw variant of the pre-download list XML resource. Ids 2 to 9 each
 * select one category list, and any other id selects the all list.
 */
package com.elrelia.shezpet.xmldata;

import com.elrelia.shezpet.s1.R;

public final class TwMovieList extends MovieListSource {
	@Override
	public final int getXmlResId(int listId) {
		// Uses the same ids as CnMovieList, so a list added in one class needs a matching case in
		// the other; -1 is always overwritten by the default branch.
		int resId = -1;
		switch (listId) {
		case 2:
			resId = R.xml.movie_pre_download_list_basic_tw;
			break;
		case 3:
			resId = R.xml.movie_pre_download_list_dating_tw;
			break;
		case 4:
			resId = R.xml.movie_pre_download_list_dress_tw;
			break;
		case 5:
			resId = R.xml.movie_pre_download_list_ending_tw;
			break;
		case 6:
			resId = R.xml.movie_pre_download_list_gift_tw;
			break;
		case 7:
			resId = R.xml.movie_pre_download_list_paparazzi_tw;
			break;
		case 8:
			resId = R.xml.movie_pre_download_list_pet_tw;
			break;
		case 9:
			resId = R.xml.movie_pre_download_list_secret_tw;
			break;
		default:
			resId = R.xml.movie_pre_download_list_all_tw;
			break;
		}
		return resId;
	}
}
