/*
 * Turns XML response bodies, given as whole strings, into response model objects, one static
 * method per kind of response. Each method walks the document with a namespace-aware
 * XmlPullParser, remembers the name of the most recently opened element, and routes each
 * non-blank, trimmed text node to a setter chosen by that name, matched case-insensitively. All
 * seven methods handle the same six header tags alike. In most methods the remaining tags fill a
 * ProductInfo that is attached to the result when a closing product or pt element is read. No
 * state is shared between calls, and any exception during parsing makes a method return null
 * instead of a partial object.
 */
package com.cynetix.lguiab.http;

import com.cynetix.lguiab.model.BuyCheckResponse;
import com.cynetix.lguiab.model.EmptyResponse;
import com.cynetix.lguiab.model.FinalVersionResponse;
import com.cynetix.lguiab.model.ItemInfoResponse;
import com.cynetix.lguiab.model.ItemListResponse;
import com.cynetix.lguiab.model.ProductInfo;
import com.cynetix.lguiab.model.ProductInfoResponse;
import com.cynetix.lguiab.model.UseItemResponse;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds only static methods, and each builds its own factory and parser, so calls do not depend on
 * one another and may run in any order.
 */
public final class XmlResponseParser {
	
	/**
	 * Parses a response that carries only the common header fields. Text under service_name,
	 * request_time and response_time goes to setTransactionId, setItemName and setPaymentToken in
	 * that order; result_code and status are parsed as int, and msg is stored as is. Any other tag
	 * is ignored. Returns null if the XML is malformed or a numeric field is not a valid int.
	 */
	public static EmptyResponse parseUserAuth(String strXml) {
        EmptyResponse result = null;
        // Name of the last START_TAG seen; it starts empty so that no text matches a tag until the
        // first element opens.
        String tagName = "";
        
        try {
        	// The result is created inside the try so that the catch can replace it with null, and
        	// callers never receive a half-filled object after a failure.
        	result = new EmptyResponse();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespace processing on, getName returns the local name without its prefix, so
            // a tag written as ns:status still matches status.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(strXml));
            int eventType = xpp.getEventType();
            // Pull loop: each pass handles the current event and then advances with next(),
            // stopping once END_DOCUMENT is reached.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG: {
                    tagName = xpp.getName();
                    break;
                }
                case XmlPullParser.END_TAG: {
                    break;
                }
                case XmlPullParser.TEXT: {
                    // Whitespace between elements also arrives as TEXT; trimming it and skipping
                    // empty strings keeps indentation from overwriting fields.
                    String text = xpp.getText().trim();
                    if (text.length() != 0) {
                        // Matching uses the last opened tag, compared case-insensitively, so
                        // STATUS and status are treated alike. Because tagName is not reset at
                        // END_TAG, non-blank text that follows a closing tag is assigned to the
                        // element opened last.
                        if (tagName.equalsIgnoreCase("service_name")) {
                            result.setTransactionId(text);
                        } else if (tagName.equalsIgnoreCase("request_time")) {
                            result.setItemName(text);
                        } else if (tagName.equalsIgnoreCase("response_time")) {
                            result.setPaymentToken(text);
                        } else if (tagName.equalsIgnoreCase("result_code")) {
                            // Integer.parseInt throws on a value such as 12a, which lands in the
                            // catch and turns the whole result into null.
                            result.setType(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("status")) {
                            result.setStatus(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("msg")) {
                            result.setMessage(text);
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            // Any failure, whether from the parser factory, malformed XML or a bad number, is
            // printed and reported to the caller only as a null return.
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Parses a list of products: header fields as in parseUserAuth, a tot value stored with
     * setPageIndex, and one ProductInfo per pt element. Items gather in a local list that reaches
     * the result only when the closing response element is read, so a document without a response
     * element yields a result whose items were never set.
     */
    public static ItemListResponse parseAuthAll(String strXml) {
    	ItemListResponse result = null;
        String tagName = "";

        try {
        	result = new ItemListResponse();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(strXml));
            int eventType = xpp.getEventType();
            
            // Finished items, appended in document order as each pt element closes.
            List<ProductInfo> items = new ArrayList<ProductInfo>();
            // Gives n or d text outside any pt element an object to write into; that object is
            // replaced at the next opening pt and is never added unless a closing pt arrives
            // first.
            ProductInfo item = new ProductInfo();
            
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG: {
                    tagName = xpp.getName();
                    // Each opening pt starts a fresh ProductInfo, so fields of one item cannot
                    // carry into the next.
                    if (tagName.equalsIgnoreCase("pt")) {
                    	item = new ProductInfo();
                    }
                    break;
                }
                case XmlPullParser.END_TAG: {
                    String name = xpp.getName();
                    // An item is appended at its closing tag, after all of its n and d text has
                    // been applied.
                    if (name.toString().equalsIgnoreCase("pt")) {
                    	items.add(item);
                    } else if (name.toString().equalsIgnoreCase("response")) {
                    	// Handed over at the closing response tag; items are complete by then only
                    	// if every pt closed before it.
                    	result.setItems(items);
                    }
                    break;
                }
                case XmlPullParser.TEXT: {
                    String text = xpp.getText().trim();
                    if (text.length() != 0) {
                        if (tagName.equalsIgnoreCase("service_name")) {
                            result.setTransactionId(text);
                        } else if (tagName.equalsIgnoreCase("request_time")) {
                            result.setItemName(text);
                        } else if (tagName.equalsIgnoreCase("response_time")) {
                            result.setPaymentToken(text);
                        } else if (tagName.equalsIgnoreCase("result_code")) {
                            result.setType(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("status")) {
                            result.setStatus(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("msg")) {
                            result.setMessage(text);
                        } else if (tagName.equalsIgnoreCase("tot")) {
                        	// tot is parsed as an int and stored with setPageIndex; a non-numeric
                        	// value aborts the parse with a null result.
                        	result.setPageIndex(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("n")) {
                        	// n is stored as the product type of the current item.
                        	item.setProductType(text);
                        } else if (tagName.equalsIgnoreCase("d")) {
                            // the remaining product fields arrive packed, separated by ';'
                            String[] values = text.split("\\;");
                            // The d text must hold at least seven fields, in the order product
                            // name, description, price, start, end, refund and renew date. For
                            // example, A;B;100;s;e;r;n fills all seven. Fewer fields throw
                            // ArrayIndexOutOfBoundsException, so the whole call returns null, and
                            // extra fields are ignored. Because split drops trailing empty
                            // strings, A;B;100;s;e;r; with an empty last field also has too few
                            // fields.
                            item.setProductName(values[0]);
                            item.setDescription(values[1]);
                            item.setPrice(values[2]);
                            item.setStartDate(values[3]);
                            item.setEndDate(values[4]);
                            item.setRefundDate(values[5]);
                            item.setRenewDate(values[6]);
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }
    
    

    /**
     * Parses a single-product response. One ProductInfo is filled from child tags while reading
     * and attached with setProductInfo at the closing product tag; without a product element the
     * result carries only header fields. The mapping is fixed as written: pid goes to
     * setProductName, productName to setProductType, productType to setDescription, productKind to
     * setPrice, usePeriod to setStartDate, price to setEndDate, regDate to setRefundDate and
     * endDate to setRenewDate.
     */
    public static ProductInfoResponse parseProductInfo(String strXml) {
    	ProductInfoResponse result = null;
        String tagName = "";

        try {
        	result = new ProductInfoResponse();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(strXml));
            int eventType = xpp.getEventType();
            // One object serves the whole document: a second product element reuses it, later
            // values overwrite earlier ones, and the same instance is attached again.
            ProductInfo info = new ProductInfo();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG: {
                    tagName = xpp.getName();
                    break;
                }
                case XmlPullParser.END_TAG: {
                    String name = xpp.getName();
                    if (name.toString().equalsIgnoreCase("product")) {
                    	// Attaching happens at the closing tag, after the child fields inside the
                    	// product element have been set.
                    	result.setProductInfo(info);
                    }
                    break;
                }
                case XmlPullParser.TEXT: {
                	String text = xpp.getText().trim();
                	
                    if (text.length() != 0) {
                        if (tagName.equalsIgnoreCase("service_name")) {
                            result.setTransactionId(text);
                        } else if (tagName.equalsIgnoreCase("request_time")) {
                            result.setItemName(text);
                        } else if (tagName.equalsIgnoreCase("response_time")) {
                            result.setPaymentToken(text);
                        } else if (tagName.equalsIgnoreCase("result_code")) {
                            // As in the other methods, a non-numeric result_code makes the whole
                            // call return null.
                            result.setType(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("status")) {
                            result.setStatus(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("msg")) {
                            result.setMessage(text);
                        } else if (tagName.equalsIgnoreCase("pid")) {
                        	info.setProductName(text);
                        } else if (tagName.equalsIgnoreCase("productName")) {
                        	info.setProductType(text);
                        } else if (tagName.equalsIgnoreCase("productType")) {
                            info.setDescription(text);
                        } else if (tagName.equalsIgnoreCase("productKind")) {
                            info.setPrice(text);
                        } else if (tagName.equalsIgnoreCase("usePeriod")) {
                            info.setStartDate(text);
                        } else if (tagName.equalsIgnoreCase("price")) {
                            info.setEndDate(text);
                        } else if (tagName.equalsIgnoreCase("regDate")) {
                        	info.setRefundDate(text);
                        } else if (tagName.equalsIgnoreCase("endDate")) {
                            info.setRenewDate(text);
                        }
                    }
                    
                    break;
                }
                default: {
                    break;
                }
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Parses the response to using an item. Beyond the header fields, pid, productName and cnt are
     * written straight onto the result with setUsedItemId, setUsedItemName and setUsedItemType.
     * There is no ProductInfo and end tags are ignored, so these fields are taken wherever they
     * appear in the document.
     */
    public static UseItemResponse parseUseItem(String strXml) {
    	UseItemResponse result = null;
        String tagName = "";

        try {
        	result = new UseItemResponse();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(strXml));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG: {
                    tagName = xpp.getName();
                    break;
                }
                case XmlPullParser.END_TAG: {
                    break;
                }
                case XmlPullParser.TEXT: {
                    String text = xpp.getText().trim();
                    if (text.length() != 0) {
                        if (tagName.equalsIgnoreCase("service_name")) {
                            result.setTransactionId(text);
                        } else if (tagName.equalsIgnoreCase("request_time")) {
                            result.setItemName(text);
                        } else if (tagName.equalsIgnoreCase("response_time")) {
                            result.setPaymentToken(text);
                        } else if (tagName.equalsIgnoreCase("result_code")) {
                            result.setType(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("status")) {
                            result.setStatus(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("msg")) {
                        	result.setMessage(text);
                        } else if (tagName.equalsIgnoreCase("pid")) {
                        	result.setUsedItemId(text);
                        } else if (tagName.equalsIgnoreCase("productName")) {
                        	result.setUsedItemName(text);
                        } else if (tagName.equalsIgnoreCase("cnt")) {
                        	// cnt text is kept as a string rather than parsed, so a non-numeric
                        	// count does not abort the parse.
                        	result.setUsedItemType(text);
                        } 
                    }
                    break;
                }
                default: {
                    break;
                }
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Parses a purchase check response. It follows parseProductInfo, but the product is attached
     * with setPurchaseInfo and only the six tags from pid through price are read; regDate and
     * endDate text is ignored here.
     */
    public static BuyCheckResponse parseBuyCheck(String strXml) {

    	BuyCheckResponse result = null;
        String tagName = "";

        try {
        	result = new BuyCheckResponse();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(strXml));
            int eventType = xpp.getEventType();
            // Single object reused for every product element, with later values overwriting
            // earlier ones.
            ProductInfo info = new ProductInfo(); 
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG: {
                    tagName = xpp.getName();
                    break;
                }
                case XmlPullParser.END_TAG: {
                    String name = xpp.getName();
                    if (name.toString().equalsIgnoreCase("product")) {
                    	// Attached at the closing product tag; if no product element is present,
                    	// the purchase info is left unset.
                    	result.setPurchaseInfo(info);
                    }
                    break;
                }
                case XmlPullParser.TEXT: {
                    String text = xpp.getText().trim();
                    if (text.length() != 0) {
                        if (tagName.equalsIgnoreCase("service_name")) {
                            result.setTransactionId(text);
                        } else if (tagName.equalsIgnoreCase("request_time")) {
                            result.setItemName(text);
                        } else if (tagName.equalsIgnoreCase("response_time")) {
                            result.setPaymentToken(text);
                        } else if (tagName.equalsIgnoreCase("result_code")) {
                            result.setType(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("status")) {
                            result.setStatus(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("msg")) {
                            result.setMessage(text);
                        } else if (tagName.equalsIgnoreCase("pid")) {
                        	info.setProductName(text);
                        } else if (tagName.equalsIgnoreCase("productName")) {
                        	info.setProductType(text);
                        } else if (tagName.equalsIgnoreCase("productType")) {
                            info.setDescription(text);
                        } else if (tagName.equalsIgnoreCase("productKind")) {
                            info.setPrice(text);
                        } else if (tagName.equalsIgnoreCase("usePeriod")) {
                            info.setStartDate(text);
                        } else if (tagName.equalsIgnoreCase("price")) {
                            info.setEndDate(text);
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Parses a purchase confirmation into an ItemInfoResponse. It reads the same product tags as
     * parseProductInfo plus aid, and attaches the product with setItemInfo at the closing product
     * tag.
     */
    public static ItemInfoResponse parseBuyConfirm(String strXml) {

    	ItemInfoResponse result = null;
        String tagName = "";

        try {
        	result = new ItemInfoResponse();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(strXml));
            int eventType = xpp.getEventType();
            // Filled across the whole document and attached once for each closing product tag.
            ProductInfo info = new ProductInfo(); 
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG: {
                    tagName = xpp.getName();
                    break;
                }
                case XmlPullParser.END_TAG: {
                    String name = xpp.getName();
                    if (name.toString().equalsIgnoreCase("product")) {
                    	// Without a product element the result holds header fields only and
                    	// setItemInfo is never called.
                    	result.setItemInfo(info);
                    }
                    break;
                }
                case XmlPullParser.TEXT: {
                    String text = xpp.getText().trim();
                    if (text.length() != 0) {
                        if (tagName.equalsIgnoreCase("service_name")) {
                            result.setTransactionId(text);
                        } else if (tagName.equalsIgnoreCase("request_time")) {
                            result.setItemName(text);
                        } else if (tagName.equalsIgnoreCase("response_time")) {
                            result.setPaymentToken(text);
                        } else if (tagName.equalsIgnoreCase("result_code")) {
                            result.setType(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("status")) {
                            result.setStatus(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("msg")) {
                            result.setMessage(text);
                        } else if (tagName.equalsIgnoreCase("aid")) {
                        	// aid is the only tag routed to setProductId; if it is absent, this
                        	// method never sets the product id.
                        	info.setProductId(text);
                        } else if (tagName.equalsIgnoreCase("pid")) {
                        	info.setProductName(text);
                        } else if (tagName.equalsIgnoreCase("productName")) {
                        	info.setProductType(text);
                        } else if (tagName.equalsIgnoreCase("productType")) {
                            info.setDescription(text);
                        } else if (tagName.equalsIgnoreCase("productKind")) {
                            info.setPrice(text);
                        } else if (tagName.equalsIgnoreCase("usePeriod")) {
                            info.setStartDate(text);
                        } else if (tagName.equalsIgnoreCase("price")) {
                            info.setEndDate(text);
                        } else if (tagName.equalsIgnoreCase("regDate")) {
                        	info.setRefundDate(text);
                        } else if (tagName.equalsIgnoreCase("endDate")) {
                            info.setRenewDate(text);
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Parses a fee charging response into a FinalVersionResponse. Its tag handling matches
     * parseBuyConfirm field for field, aid included; the product is attached with
     * setFinalVersionInfo instead.
     */
    public static FinalVersionResponse parseFeeCharging(String strXml) {
    	FinalVersionResponse result = null;
        String tagName = "";

        try {
        	result = new FinalVersionResponse();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(strXml));
            int eventType = xpp.getEventType();
            // Single object reused across the document; it is attached once per closing product
            // tag.
            ProductInfo info = new ProductInfo(); 
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG: {
                    tagName = xpp.getName();
                    break;
                }
                case XmlPullParser.END_TAG: {
                    String name = xpp.getName();
                    if (name.toString().equalsIgnoreCase("product")) {
                    	// If the document has no product element, the final version info is never
                    	// set.
                    	result.setFinalVersionInfo(info);
                    }
                    break;
                }
                case XmlPullParser.TEXT: {
                    String text = xpp.getText().trim();
                    if (text.length() != 0) {
                        if (tagName.equalsIgnoreCase("service_name")) {
                            result.setTransactionId(text);
                        } else if (tagName.equalsIgnoreCase("request_time")) {
                            result.setItemName(text);
                        } else if (tagName.equalsIgnoreCase("response_time")) {
                            result.setPaymentToken(text);
                        } else if (tagName.equalsIgnoreCase("result_code")) {
                            result.setType(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("status")) {
                            result.setStatus(Integer.parseInt(text));
                        } else if (tagName.equalsIgnoreCase("msg")) {
                            result.setMessage(text);
                        } else if (tagName.equalsIgnoreCase("aid")) {
                        	info.setProductId(text);
                        } else if (tagName.equalsIgnoreCase("pid")) {
                        	info.setProductName(text);
                        } else if (tagName.equalsIgnoreCase("productName")) {
                        	info.setProductType(text);
                        } else if (tagName.equalsIgnoreCase("productType")) {
                            info.setDescription(text);
                        } else if (tagName.equalsIgnoreCase("productKind")) {
                            info.setPrice(text);
                        } else if (tagName.equalsIgnoreCase("usePeriod")) {
                            info.setStartDate(text);
                        } else if (tagName.equalsIgnoreCase("price")) {
                            info.setEndDate(text);
                        } else if (tagName.equalsIgnoreCase("regDate")) {
                        	info.setRefundDate(text);
                        } else if (tagName.equalsIgnoreCase("endDate")) {
                            info.setRenewDate(text);
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            // As in the other methods, any exception yields null, so callers must check for null
            // before reading header fields.
            e.printStackTrace();
            result = null;
        }

        return result;
    }

}
