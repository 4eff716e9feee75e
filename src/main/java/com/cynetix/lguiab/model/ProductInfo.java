package com.cynetix.lguiab.model;

/**
 * All fields, dates and price included, are kept as raw strings with no parsing or checking.
 */
public final class ProductInfo {
	private String productId;
	private String productName;
	private String productType;
	private String description;
	private String price;
	private String startDate;
	private String endDate;
	private String refundDate;
	private String renewDate;
	
	/**
	 * Get ProductId
	 * @return ProductId
	 */
	public final String getProductId() {
		return productId;
	}
	
	/**
	 * Set ProductId
	 * @param productId : Product Id
	 */
	public final void setProductId(String productId) {
		this.productId = productId;
	}
	
	/**
	 * Get ProductName
	 * @return ProductName
	 */
	public final String getProductName() {
		return productName;
	}
	
	/**
	 * SetProductName
	 * @param productName : Product name
	 */
	public final void setProductName(String productName) {
		this.productName = productName;
	}
	
	/**
	 * Get ProductType
	 * @return ProductType
	 */
	public final String getProductType() {
		return productType;
	}
	
	/**
	 * Set ProductType
	 * @param productType : Product productType
	 */
	public final void setProductType(String productType) {
		this.productType = productType;
	}
	
	/**
	 * Get Description
	 * @return Product Description
	 */
	public final String getDescription() {
		return description;
	}
	
	/**
	 * Set Description
	 * @param description : Product description
	 */
	public final void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Get Price
	 * @return Price
	 */
	public final String getPrice() {
		return price;
	}
	
	/**
	 * Set Price
	 * @param price : Product Price
	 */
	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getEndDate() {
		return endDate;
	}

	/**
	 * Start date can be set but this class has no getter for it.
	 */
	public final void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public final String getRefundDate() {
		return refundDate;
	}

	public final void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public final String getRenewDate() {
		return renewDate;
	}

	public final void setRefundDate(String refundDate) {
		this.refundDate = refundDate;
	}

	public final void setRenewDate(String renewDate) {
		this.renewDate = renewDate;
	}
}
