package com.elrelia.shezpet.xmldata;

/**
 * The item catalogs as XML documents, one getter per list; forRegion picks the catalog of the
 * region, as MovieListSource does for the movie lists.
 */
public abstract class ContentFetcher {
	public abstract String getPlayActionsXml();
	public abstract String getEatItemsXml();
	public abstract String getRestActionsXml();
	public abstract String getStudyActionsXml();
	public abstract String getWashActionsXml();
	public abstract String getServiceJobsXml();
	public abstract String getDressupItemsXml();
	public abstract String getPaparazziEventsXml();
	public abstract String getStoryEventsXml();
	public abstract String getGiftItemsXml();
	public abstract String getStatusResetStoreXml();
	public abstract String getStoreToolsXml();
	public abstract String getHeartProductsXml();
	public abstract String getGoldProductsXml();
	public abstract String getMovieUnlockXml();
	public abstract String getReviveProductXml();

	/**
	 * Only region 10 selects CnItemCatalog. Every other value, including unknown or negative ones,
	 * falls back to TwItemCatalog. A new instance is built on each call.
	 */
	public static ContentFetcher forRegion(int region) {
		return region == 10 ? new CnItemCatalog() : new TwItemCatalog();
	}
}
