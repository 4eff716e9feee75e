/*
 * Maps a movie list id to the cn variant of the pre-download list XML resource. Ids 2 to 9 each
 * select one category list, and any other id, including 0, 1 and negatives, selects the all list.
 */
package com.elrelia.shezpet.xmldata;

import com.elrelia.shezpet.s1.R;

public final class CnMovieList extends MovieListSource {
	@Override
	public final int getXmlResId(int listId) {
		// -1 is never returned, because the default branch always assigns a resource.
		int resId = -1;
		switch (listId) {
		case 2:
			resId = R.xml.movie_pre_download_list_basic_cn;
			break;
		case 3:
			resId = R.xml.movie_pre_download_list_dating_cn;
			break;
		case 4:
			resId = R.xml.movie_pre_download_list_dress_cn;
			break;
		case 5:
			resId = R.xml.movie_pre_download_list_ending_cn;
			break;
		case 6:
			resId = R.xml.movie_pre_download_list_gift_cn;
			break;
		case 7:
			resId = R.xml.movie_pre_download_list_paparazzi_cn;
			break;
		case 8:
			resId = R.xml.movie_pre_download_list_pet_cn;
			break;
		case 9:
			resId = R.xml.movie_pre_download_list_secret_cn;
			break;
		default:
			resId = R.xml.movie_pre_download_list_all_cn;
			break;
		}
		return resId;
	}
}
