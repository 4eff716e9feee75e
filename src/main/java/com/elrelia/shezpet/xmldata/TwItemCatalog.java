/*
 * Produces the game's fixed content catalogs as XML text: play, eat, rest, study and wash actions,
 * paid jobs, outfits, peek events, level-up story messages, gifts, store upgrades and tools, and
 * purchasable heart, gold, movie-unlock and revive products. Every method overrides a
 * ContentFetcher method and works the same way. It builds a fresh StringBuilder seeded with an
 * <items> root, appends one <item> block per entry, closes the root and returns the string. The
 * class has no fields, so the methods share no state and may be called in any order or repeatedly,
 * each call yielding the same text. All numbers and texts are literals, so changing a cost or
 * effect means editing the numeric tag and its matching HTML message together by hand.
 */
package com.elrelia.shezpet.xmldata;

/**
 * 資源群目錄的Catalog
 */
public final class TwItemCatalog extends ContentFetcher
{ 
	/**
	 * Returns three play actions. Each has a gold cost, a negative minusValue under minusCategory
	 * 3, and a thumbnail, but no key. The costs climb 500, 1000 and 3000 while minusValue doubles:
	 * -5, -10, -20. For example, the second item shows "1,000G" and "-10▼" in its message, and its
	 * numeric tags hold 1000 and -10. Nothing derives one from the other, so the message text and
	 * the numeric tags must be kept equal by hand.
	 */
	@Override
	public final String getPlayActionsXml()
	{
		// The builder starts with the root's opening tag, and the matching "</items>" is appended
		// just before return. No XML declaration is written, so the returned text begins directly
		// with the root element. Every other method in the class follows this same
		// open-append-close pattern.
		StringBuilder item = new StringBuilder("<items>");
	
		item.append("\t<item>");
			item.append("\t\t<title><![CDATA[黑白猜]]></title>");
			// The CDATA section opened here stays open across the next appends and ends only at
			// "]]></msg>" two lines down. Inside it, the raw <font> and <br> markup is plain
			// character data. Outside CDATA, an unclosed <br> would make the whole document
			// malformed XML. Splitting "500", "G" and "</font>消耗<br>" into separate appends has no
			// effect on the output, but the appends must stay in this order.
			item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>500"); item.append("G"); item.append("</font>消耗<br>");
	        item.append(" - 無聊度 : -5▼<br>");
	        // This append closes both the CDATA section and the msg element. Dropping or
	        // reordering it would leave every following tag inside the message text.
	        item.append(" - 取得經驗值]]></msg>");
	        // The value is negative and equals the "-5▼" shown in the message. Its category number
	        // sits in the next tag, and the two fields form a pair.
	        item.append("\t\t<minusValue>-5</minusValue>");
	        item.append("\t\t<minusCategory>3</minusCategory>");
	        // The plain integer here is the gold cost, while the message shows the same amount as
	        // display text.
	        item.append("\t\t<gold>500</gold>");	        
	        item.append("\t\t<thumb>drawable/action_thumb_1</thumb>");
		item.append("\t</item>");
		
		item.append("\t<item>");
		item.append("\t\t<title><![CDATA[石頭剪刀布]]></title>");
		item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>1,000"); item.append("G"); item.append("</font>消耗<br>");
	    item.append(" - 無聊度 : -10▼<br>");
	    item.append(" - 取得經驗值]]></msg>");
        item.append("\t\t<minusValue>-10</minusValue>");
        item.append("\t\t<minusCategory>3</minusCategory>");
        item.append("\t\t<gold>1000</gold>");        
        item.append("\t\t<thumb>drawable/action_thumb_24</thumb>");
		item.append("\t</item>");
		
		// The extra tab before this <item> is whitespace between elements, so it does not change
		// the item's content compared with the two items before it.
		item.append("\t\t<item>");
			item.append("\t\t<title><![CDATA[愛心氣球]]></title>");
	   	    // The price text is split over three appends: the font tag opens here, "3,000"
	   	    // follows, then "G" and the closing font tag. The comma in "3,000" is for display
	   	    // only, and the numeric gold tag below holds 3000 without it.
	   	    item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>");
	   	    item.append("3,000");
	   	    item.append("G");  item.append("</font>消耗<br>");
	        item.append(" - 無聊度 : -20▼<br>");
	        item.append(" - 取得經驗值]]></msg>");
	        item.append("\t\t<minusValue>-20</minusValue>");
	        item.append("\t\t<minusCategory>3</minusCategory>");
	        item.append("\t\t<gold>3000</gold>");	        
	        item.append("\t\t<thumb>drawable/action_thumb_2</thumb>");
		item.append("\t</item>");
		
		item.append("</items>");
		
		return item.toString();
	}
	
	/**
	 * Returns five food items, keyed m_game_eat_0001 to m_game_eat_0005 in list order. Each
	 * carries a gold cost and a plus/minus pair, with plusCategory 4 and minusCategory 2. Costs
	 * run 100, 300, 500, 1000, 2000, and minusValue doubles from -5 to -80, matching the "▼" line
	 * of each message. The first item's plusValue is 0, while the other four use 5 and add a "5▲"
	 * line to their message.
	 */
	@Override
	public final String getEatItemsXml()
	{
		// The trailing // comments on each opening <item> line name the food of that block, and
		// its title element holds the same word.
		StringBuilder item = new StringBuilder("<items>");
		item.append("\t<item>");//果汁
		// Keys are the only per-item identifier in this list. Their numeric suffix follows list
		// order, so a new food appended at the end would continue with m_game_eat_0006.
		item.append("\t    <key>m_game_eat_0001</key>");
			item.append("\t\t<title><![CDATA[果汁]]></title>");
			item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>100"); item.append("G"); item.append("</font>消耗<br>");
	        item.append(" - 飢餓度 : -5▼<br>");
	        // For this first food the message ends after one effect line, because its plusValue
	        // below is 0 and there is no rise to show.
	        item.append(" ]]></msg>");
	        item.append("\t\t<gold>100</gold>");
	        // A zero plusValue keeps the same tag set as the other foods while adding nothing.
	        // plusCategory 4 is still present beside it.
	        item.append("\t\t<plusValue>0</plusValue>");
	        item.append("\t\t<minusValue>-5</minusValue>");
	        item.append("\t\t<plusCategory>4</plusCategory>");
	        item.append("\t\t<minusCategory>2</minusCategory>");
	        item.append("\t\t<thumb>drawable/action_thumb_12</thumb>");
		item.append("\t</item>");
		
		item.append("\t<item>");//香蕉
		item.append("\t    <key>m_game_eat_0002</key>");
			item.append("\t\t<title><![CDATA[香蕉]]></title>");
			item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>300"); item.append("G"); item.append("</font>消耗<br>");
	        item.append(" - 飢餓度 : -10▼<br>");
	        item.append(" - 骯髒度 : 5▲]]></msg>");
	        item.append("\t\t<gold>300</gold>");
	        // From here on each food adds 5 under plusCategory 4, which is the "5▲" line in its
	        // message. The amount is the same for every food, while the drop in minusValue grows.
	        item.append("\t\t<plusValue>5</plusValue>");
	        item.append("\t\t<minusValue>-10</minusValue>");
	        item.append("\t\t<plusCategory>4</plusCategory>");
	        item.append("\t\t<minusCategory>2</minusCategory>");
	        item.append("\t\t<thumb>drawable/action_thumb_13</thumb>");	        
		item.append("\t</item>");
		
		item.append("\t<item>");//青葡萄
		item.append("\t    <key>m_game_eat_0003</key>");
			item.append("\t\t<title><![CDATA[青葡萄]]></title>");
			item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>500"); item.append("G"); item.append("</font>消耗<br>");
	        item.append(" - 飢餓度 : -20▼<br>");
	        item.append(" - 骯髒度 : 5▲]]></msg>");	        
	        item.append("\t\t<gold>500</gold>");
	        item.append("\t\t<plusValue>5</plusValue>");
	        item.append("\t\t<minusValue>-20</minusValue>");
	        item.append("\t\t<plusCategory>4</plusCategory>");
	        item.append("\t\t<minusCategory>2</minusCategory>");
	        item.append("\t\t<thumb>drawable/action_thumb_14</thumb>");	        
		item.append("\t</item>");
		
		item.append("\t<item>");//熱狗
		item.append("\t    <key>m_game_eat_0004</key>");
			item.append("\t\t<title><![CDATA[熱狗]]></title>");
			// The amount "1,000" is appended on its own between the font tag and the "G" suffix.
			// The output is identical to writing the three pieces as one string.
			item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>"); item.append("1,000"); item.append("G"); item.append("</font>消耗<br>");
	        item.append(" - 飢餓度 : -40▼<br>");
	        item.append(" - 骯髒度 : 5▲]]></msg>");
	        item.append("\t\t<gold>1000</gold>");	        
	        item.append("\t\t<plusValue>5</plusValue>");
	        item.append("\t\t<minusValue>-40</minusValue>");
	        item.append("\t\t<plusCategory>4</plusCategory>");
	        item.append("\t\t<minusCategory>2</minusCategory>");
	        item.append("\t\t<thumb>drawable/action_thumb_15</thumb>");        
		item.append("\t</item>");
		
		item.append("\t<item>");//起司蛋糕
		item.append("\t    <key>m_game_eat_0005</key>");
			item.append("\t\t<title><![CDATA[起司蛋糕]]></title>");
			// The highest-priced food: "2,000" shown in text, 2000 in the gold tag, and a drop of
			// -80 shown as "-80▼".
			item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>"); item.append("2,000"); item.append("G"); item.append("</font>消耗<br>");
	        item.append(" - 飢餓度 : -80▼<br>");  
	        item.append(" - 骯髒度 : 5▲]]></msg>");  
	        item.append("\t\t<gold>2000</gold>");	        
	        item.append("\t\t<plusValue>5</plusValue>");
	        item.append("\t\t<minusValue>-80</minusValue>");
	        item.append("\t\t<plusCategory>4</plusCategory>");
	        item.append("\t\t<minusCategory>2</minusCategory>");
	        item.append("\t\t<thumb>drawable/action_thumb_16</thumb>");  
		item.append("\t</item>");   
		
		item.append("</items>");
		return item.toString();
	}
	
	/**
	 * Returns four rest actions that cost no gold and have no key. Each instead carries a <time>
	 * that matches its title in minutes: 5分鐘 is 5, 30分鐘 is 30, 2小時 is 2×60=120, and 8小時 is
	 * 8×60=480. All four lower the minusCategory 1 value, by -5, -20, -50 and -100. The last three
	 * also add 5, 10 and 30 under plusCategory 2, which their message shows as a second "▲" line.
	 */
	@Override
	public final String getRestActionsXml()
	{
		StringBuilder item =new StringBuilder("<items>");
	    // Items in this list are indented with spaces while their children use tabs. This
	    // whitespace sits between elements and carries no field value.
	    item.append("    <item>");
	    item.append("\t\t<title><![CDATA[休息5分鐘]]></title>"); 
		item.append("\t\t<msg><![CDATA[ - 疲勞度 : -5▼<br>");
	    // The first rest item has only one effect, so its message closes right after it. It also
	    // has no plus tags, unlike the three items that follow.
	    item.append(" ]]></msg>");
	    item.append("\t\t<minusValue>-5</minusValue>");
	    item.append("\t\t<minusCategory>1</minusCategory>");
	    // Time is stored as minutes, so a 5-minute rest stores 5 and not 300 seconds.
	    item.append("\t\t<time>5</time>");	    
	    item.append("\t\t<thumb>drawable/action_thumb_20</thumb>");
	    item.append("    </item>");
	    item.append("    <item>");
		item.append("\t\t<title><![CDATA[休息30分鐘]]></title>");
		item.append("\t\t<msg><![CDATA[ - 疲勞度 : -20▼<br>");
		item.append(" - 飢餓度 : 5▲]]></msg>");
		item.append("\t\t<minusValue>-20</minusValue>");
		item.append("\t\t<minusCategory>1</minusCategory>");
		item.append("\t\t<plusValue>5</plusValue>");
		item.append("\t\t<plusCategory>2</plusCategory>");
		item.append("\t\t<time>30</time>");		
        item.append("\t\t<thumb>drawable/action_thumb_21</thumb>");
	    item.append("    </item>");
	    item.append("    <item>");
		item.append("\t\t<title><![CDATA[休息2小時]]></title>");
		item.append("\t\t<msg><![CDATA[ - 疲勞度 : -50▼<br>"); 
		item.append(" - 飢餓度 : 10▲]]></msg>");
		item.append("\t\t<minusValue>-50</minusValue>");
		item.append("\t\t<minusCategory>1</minusCategory>");
		item.append("\t\t<plusValue>10</plusValue>");
		item.append("\t\t<plusCategory>2</plusCategory>");
		// The title says 2 hours and the stored value is 120, which keeps minutes as the unit.
		item.append("\t\t<time>120</time>");		
	    item.append("\t\t<thumb>drawable/action_thumb_22</thumb>");
	    item.append("    </item>");
	    item.append("    <item>");
		item.append("\t\t<title><![CDATA[休息8小時]]></title>");
		item.append("\t\t<msg><![CDATA[ - 疲勞度 : -100▼<br>");
		item.append(" - 飢餓度 : 30▲]]></msg>");
		// In this last rest item the plus tags come before the minus tags. The set of tags is the
		// same as in the previous two items; only their order differs.
		item.append("\t\t<plusValue>30</plusValue>");
		item.append("\t\t<minusValue>-100</minusValue>");
		item.append("\t\t<plusCategory>2</plusCategory>");
		item.append("\t\t<minusCategory>1</minusCategory>");
		// 8 hours is stored as 480 minutes, the largest time in the list.
		item.append("\t\t<time>480</time>");		
	    item.append("\t\t<thumb>drawable/action_thumb_23</thumb>");
	    item.append("    </item>");
	    item.append("</items>");
	    return item.toString();
	}
	
	/**
	 * Returns four lessons, each costing 1000 gold and keyed with a name that ends in "_". Every
	 * message shows a range "5 ~ 20▲" for the trained stat, while plusValue holds 5, the lower
	 * end. The upper end 20 appears only in the text. minusValue is a positive 5 under
	 * minusCategory 3, matching the "無聊度 : 5▲" line. plusCategory differs per lesson: 5, 7, 6, 8.
	 */
	@Override
	public final String getStudyActionsXml()
	{
		// The trailing comment on the builder line names the first lesson, which begins on the
		// next line.
		StringBuilder item =new StringBuilder("<items>");//作功課
		item.append("\t<item>");
	    // The key ends with an underscore and has no number. All four study keys have this shape
	    // and are used as they stand.
	    item.append("\t    <key>m_game_study_homework_</key>");
		item.append("\t\t<title><![CDATA[作功課]]></title>");
		item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>1,000"); item.append("G"); item.append("</font>消耗<br>");
		// This single append holds both effect lines, separated by <br>, and closes the CDATA and
		// msg element at once.
		item.append(" - 智力 : 5 ~ 20▲<br> - 無聊度 : 5▲]]></msg>");
		item.append("\t\t<plusValue>5</plusValue>");
		// Here minusValue is +5 and so equals the "5▲" in the message. This differs from the
		// negative minus values of the play, eat and wash lists.
		item.append("\t\t<minusValue>5</minusValue>");
		// plusCategory is the only tag that changes between the four lessons, apart from key,
		// title, message and thumbnail. The cost and both values are the same in each.
		item.append("\t\t<plusCategory>5</plusCategory>");
		item.append("\t\t<minusCategory>3</minusCategory>");
		item.append("\t\t<gold>1000</gold>");
		item.append("\t\t<thumb>drawable/action_thumb_3</thumb>");
	
		item.append("\t</item>");
			
		item.append("\t<item>");//禮儀教育
		item.append("\t    <key>m_game_study_bow_</key>");
		item.append("\t\t<title><![CDATA[禮儀教育]]></title>");
		item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>1,000"); item.append("G"); item.append("</font>消耗<br>");
		// The message names the trained stat, and the plusCategory two lines below is the number
		// that pairs with it. This pairing exists only as text next to a number, so the two must
		// be edited together.
		item.append(" - 清純 : 5 ~ 20▲<br> - 無聊度 : 5▲]]></msg>");
		item.append("\t\t<plusValue>5</plusValue>");
		item.append("\t\t<minusValue>5</minusValue>");
		item.append("\t\t<plusCategory>7</plusCategory>");
		item.append("\t\t<minusCategory>3</minusCategory>");
		item.append("\t\t<gold>1000</gold>");
		item.append("\t\t<thumb>drawable/action_thumb_4</thumb>");
		item.append("\t</item>");
				
		item.append("\t<item>");//儀態訓練
		item.append("\t    <key>m_game_study_walking_</key>");
		item.append("\t\t<title><![CDATA[儀態訓練]]></title>");
		item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>1,000"); item.append("G"); item.append("</font>消耗<br>");
		item.append(" - 性感 : 5 ~ 20▲<br> - 無聊度 : 5▲]]></msg>");
		item.append("\t\t<plusValue>5</plusValue>");
		item.append("\t\t<minusValue>5</minusValue>");
		item.append("\t\t<plusCategory>6</plusCategory>");
		item.append("\t\t<minusCategory>3</minusCategory>");
	    item.append("\t\t<gold>1000</gold>");
		item.append("\t\t<thumb>drawable/action_thumb_5</thumb>");
		item.append("\t</item>");
		
		item.append("\t<item>");//練習撒嬌
		item.append("\t    <key>m_game_study_coy_</key>");
		item.append("\t\t<title><![CDATA[練習撒嬌]]></title>");
		item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>1,000"); item.append("G"); item.append("</font>消耗<br>");
		item.append(" - 可愛 : 5 ~ 20▲<br> - 無聊度 : 5▲]]></msg>");
		item.append("\t\t<plusValue>5</plusValue>");
		item.append("\t\t<minusValue>5</minusValue>");
		item.append("\t\t<plusCategory>8</plusCategory>");
		item.append("\t\t<minusCategory>3</minusCategory>");
	    item.append("\t\t<gold>1000</gold>");
		item.append("\t\t<thumb>drawable/action_thumb_6</thumb>");			
		item.append("\t</item>");			
		
		item.append("</items>");
	    return item.toString();
	}
	
	/**
	 * Returns five washing actions, keyed m_game_wash_0001 to m_game_wash_0005 in list order.
	 * Costs run 100, 300, 500, 1000, 1500, and minusValue under minusCategory 4 doubles: -5, -10,
	 * -20, -40, -80. Only the first item lacks plus tags. The other four add plusValue 5 under
	 * plusCategory 2, shown as the second message line.
	 */
	@Override
	public final String getWashActionsXml()
	{
		StringBuilder item =new StringBuilder("<items>");
		
		item.append("\t<item>");//洗手
		item.append("\t    <key>m_game_wash_0001</key>");
		item.append("\t\t<title><![CDATA[洗手]]></title>");	 
	    // Like the other priced items, the message repeats the gold cost as display text. Here
	    // "100G" matches <gold>100</gold> a few lines below.
	    item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>100"); item.append("G"); item.append("</font>消耗<br>");
	    item.append(" - 骯髒度 : -5▼<br>"); 
	    // The first wash item shows one effect and closes its message after it. This matches its
	    // lack of plus tags.
	    item.append(" ]]></msg>");	    
	    item.append("\t\t<minusValue>-5</minusValue>");
	    item.append("\t\t<minusCategory>4</minusCategory>");
	    item.append("\t\t<gold>100</gold>");	    
		item.append("\t\t<thumb>drawable/action_thumb_7</thumb>");		
	
		item.append("\t</item>");
				
		item.append("\t<item>");//洗腳
		item.append("\t    <key>m_game_wash_0002</key>");
		item.append("\t\t<title><![CDATA[洗腳]]></title>");	
	    item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>300"); item.append("G"); item.append("</font>消耗<br>");
	    // Both effect lines go in one append, and this append also ends the CDATA and msg element.
	    item.append(" - 骯髒度 : -10▼<br> -  飢餓度 : 5▲]]></msg>");	
	    item.append("\t\t<plusValue>5</plusValue>");
		item.append("\t\t<minusValue>-10</minusValue>");
		item.append("\t\t<plusCategory>2</plusCategory>");
		item.append("\t\t<minusCategory>4</minusCategory>");
		item.append("\t\t<gold>300</gold>");		
		item.append("\t\t<thumb>drawable/action_thumb_8</thumb>");		
		
		item.append("\t</item>");
				
		item.append("\t<item>");//刷牙
		item.append("\t    <key>m_game_wash_0003</key>");
		item.append("\t\t<title><![CDATA[刷牙]]></title>");	
	    item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>500"); item.append("G"); item.append("</font>消耗<br>");
	    item.append(" - 骯髒度 : -20▼<br> -  飢餓度 : 5▲]]></msg>");
	    item.append("\t\t<plusValue>5</plusValue>");
		item.append("\t\t<minusValue>-20</minusValue>");
		item.append("\t\t<plusCategory>2</plusCategory>");
		item.append("\t\t<minusCategory>4</minusCategory>");
		item.append("\t\t<gold>500</gold>");		
		item.append("\t\t<thumb>drawable/action_thumb_9</thumb>");		
		item.append("\t</item>");
				
		item.append("\t<item>");//洗臉
		item.append("\t    <key>m_game_wash_0004</key>");
		item.append("\t\t<title><![CDATA[洗臉]]></title>");	
	    item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>"); item.append("1,000"); item.append("G"); item.append("</font>消耗<br>");
	    item.append(" - 骯髒度 : -40▼<br> -  飢餓度 : 5▲]]></msg>");
	    item.append("\t\t<plusValue>5</plusValue>");
		item.append("\t\t<minusValue>-40</minusValue>");
		item.append("\t\t<plusCategory>2</plusCategory>");
		item.append("\t\t<minusCategory>4</minusCategory>");
		item.append("\t\t<gold>1000</gold>");		
		item.append("\t\t<thumb>drawable/action_thumb_10</thumb>");		
		item.append("\t</item>");
				
		item.append("\t<item>");//洗頭
		item.append("\t    <key>m_game_wash_0005</key>");
		item.append("\t\t<title><![CDATA[洗頭]]></title>");	
	    // The display price "1,500" carries a thousands separator, while the gold tag stores 1500.
	    // It is the only wash price written this way with a value that is not a round thousand.
	    item.append("\t\t<msg><![CDATA[ - <font color='#f96e8d'>"); item.append("1,500"); item.append("G"); item.append("</font>消耗<br>");
	    item.append(" - 骯髒度 : -80▼<br> -  飢餓度 : 5▲]]></msg>");
	    item.append("\t\t<plusValue>5</plusValue>");
		item.append("\t\t<minusValue>-80</minusValue>");
		item.append("\t\t<plusCategory>2</plusCategory>");
		item.append("\t\t<minusCategory>4</minusCategory>");
		item.append("\t\t<gold>1500</gold>");		
		item.append("\t\t<thumb>drawable/action_thumb_11</thumb>");		
		item.append("\t</item>");
		
		item.append("</items>");
				
	    return item.toString();
	}

	/**
	 * Returns three jobs with no key, cost or minus fields. Each adds fatigue only: plusValue 5,
	 * 15 and 25 under plusCategory 1, matching the "5▲", "15▲" and "25▲" in the messages. The gold
	 * tag is 0 for all three, and the message says gold is obtained, but the amount earned is not
	 * stated anywhere in this XML.
	 */
	@Override
	public final String getServiceJobsXml()
	{
		StringBuilder item =new StringBuilder("<items>");
		
		item.append("\t<item>");//服務生
		item.append("\t\t<title><![CDATA[服務生]]></title>");	
		// The message packs the job description, the effect and the gold line into one CDATA
		// append separated by <br>.
		item.append("\t\t<msg><![CDATA[ - 上菜工作<br> - 疲勞度 : 5▲<br> - GOLD 獲得]]></msg>");	
		item.append("        <gold>0</gold>");	    
	    item.append("\t\t<plusValue>5</plusValue>");
		item.append("\t\t<plusCategory>1</plusCategory>");
		item.append("\t\t<thumb>drawable/action_thumb_18</thumb>");		
		item.append("\t</item>");
				
		item.append("\t<item>");//狗仔隊
		// This title is indented with spaces rather than tabs. The whitespace lies outside the
		// element and does not reach the title text.
		item.append("        <title><![CDATA[狗仔隊]]></title>");	
		item.append("\t\t<msg><![CDATA[ - 拍照工作<br> - 疲勞度 : 15▲<br> - GOLD 獲得]]></msg>");
		item.append("\t\t<gold>0</gold>");
		item.append("\t\t<plusValue>15</plusValue>");
		item.append("\t\t<plusCategory>1</plusCategory>");
		item.append("\t\t<thumb>drawable/action_thumb_17</thumb>");				
		item.append("\t</item>");
				
		item.append("\t<item>");//擦窗戶
		item.append("\t\t<title><![CDATA[擦窗戶]]></title>");	
		item.append("\t\t<msg><![CDATA[ - 清除窗戶上的水滴<br> - 疲勞度 : 25▲<br> - GOLD 獲得]]></msg>");
		item.append("\t\t<gold>0</gold>");
	    item.append("\t\t<plusValue>25</plusValue>");
		item.append("\t\t<plusCategory>1</plusCategory>");
		item.append("\t\t<thumb>drawable/action_thumb_19</thumb>");		
		item.append("\t</item>");
		item.append("</items>");
	
	    return item.toString();
	}
	
	/**
	 * Returns four outfits, each with a key, an unlock level, a cash price and two category/value
	 * pairs. Levels run 1, 3, 6, 9 and cash runs 0, 390, 490, 690. The first outfit has cash 0 and
	 * both values 0, matching its message that calls it the basic outfit. The others give 30/40,
	 * 40/30 and 50/50 on their two categories.
	 */
	@Override
	public final String getDressupItemsXml()
	{
		StringBuilder item = new StringBuilder("<items>");
		item.append("    <item>");
	    // The three appends join into "        <key>m_main_cute</key>". Separating the key literal
	    // from its tags only changes source layout, not output.
	    item.append("        <key>"); item.append("m_main_cute"); item.append("</key>");       
        item.append("        <title><![CDATA[短褲]]></title>");
        item.append("        <level>1</level>");        
        // A cash price of 0 goes with the basic outfit, which has both value tags at 0 as well.
        item.append("\t\t<cash>0</cash>");
        item.append("        <msg><![CDATA[強調熙恩性感的可愛短褲跟性感的T恤(基本服裝)]]></msg>");
        item.append("\t\t<categoryOne>8</categoryOne>");
        item.append("\t\t<valueOne>0</valueOne>");
        item.append("\t\t<categoryTwo>7</categoryTwo>");
        item.append("\t\t<valueTwo>0</valueTwo>");
        item.append("        <thumb>drawable/dressup_thumb_2</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    item.append("        <key>"); item.append("m_main_coy"); item.append("</key>");        
        item.append("        <title><![CDATA[一件白色T恤]]></title>");
        item.append("        <level>3</level>");
        // The price and its closing tag are split across two appends, which together give
        // "<cash>390</cash>".
        item.append("\t\t<cash>390"); item.append("</cash>");
        item.append("        <msg><![CDATA[有穿褲子嗎?<br>讓褲子失蹤的白色T恤~]]></msg>");
        item.append("\t\t<categoryOne>8</categoryOne>");
        item.append("\t\t<valueOne>30</valueOne>");
        item.append("\t\t<categoryTwo>7</categoryTwo>");
        item.append("\t\t<valueTwo>40</valueTwo>");
        item.append("        <thumb>drawable/dressup_thumb_4</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    item.append("        <key>"); item.append("m_main_sexy"); item.append("</key>");
	    item.append("        <title><![CDATA[迷你連身裙]]></title>");
        item.append("        <level>6</level>");
        item.append("\t\t<cash>490"); item.append("</cash>");
        item.append("        <msg><![CDATA[強調她S線條的<br>超緊連身褲！]]></msg>");
        // This outfit uses categories 5 and 6, while the other three pair 8/7, 8/7 and 6/7. The
        // category pair is chosen per item and is not fixed by position.
        item.append("\t\t<categoryOne>5</categoryOne>");
        item.append("\t\t<valueOne>40</valueOne>");
        item.append("\t\t<categoryTwo>6</categoryTwo>");
        item.append("\t\t<valueTwo>30</valueTwo>");
        item.append("        <thumb>drawable/dressup_thumb_1</thumb>");
        item.append("    </item>");
        
        item.append("    <item>");
	    item.append("        <key>"); item.append("m_main_bikini"); item.append("</key>");        
        item.append("        <title><![CDATA[比基尼]]></title>");
        item.append("        <level>9</level>");
        item.append("\t\t<cash>690"); item.append("</cash>");
        item.append("        <msg><![CDATA[欣賞她的魅力<br>WOW！真性感~!]]></msg>");
        item.append("\t\t<categoryOne>6</categoryOne>");
        item.append("\t\t<valueOne>50</valueOne>");
        item.append("\t\t<categoryTwo>7</categoryTwo>");
        item.append("\t\t<valueTwo>50</valueTwo>");
        item.append("        <thumb>drawable/dressup_thumb_5</thumb>");
	    item.append("    </item>");
		
		item.append("</items>");
		
		return item.toString();
	}
	
	/**
	 * Returns ten peek events sorted by unlock level: 1, 3, then every 3 levels up to 27. Their
	 * keys are not in numeric order: m_paparazzi_0007 is third and 0003 is seventh. Thumbnails
	 * glass_thumb_1 to glass_thumb_10 follow list order rather than key order. Gold cost is 1000
	 * for the first five, 2000 for the next two and 3000 for the last three. Each item carries two
	 * category/value pairs.
	 */
	@Override
	public final String getPaparazziEventsXml()
	{
		StringBuilder item = new StringBuilder("<items>");
		item.append("    <item>");
		item.append("        <key>"); item.append("m_paparazzi_0001"); item.append("</key>");
		item.append("        <title><![CDATA[觀看舞蹈一]]></title>");
		item.append("        <level>1</level>");
        item.append("        <gold>1000</gold>");
        // Each category number is appended alone between its tags. For example, the three appends
        // give "<categoryOne>1</categoryOne>".
        item.append("\t\t<categoryOne>"); item.append("1"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("6"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>5</valueTwo>");
        item.append("        <msg><![CDATA[熙恩的魅力舞蹈~!]]></msg>");
        item.append("        <thumb>drawable/glass_thumb_1</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    item.append("        <key>"); item.append("m_paparazzi_0002"); item.append("</key>");
	    item.append("        <title><![CDATA[觀看舞蹈二]]></title>");
        item.append("        <level>3</level>");
        item.append("        <gold>1000</gold>");
        item.append("\t\t<categoryOne>"); item.append("1"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("6"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>10</valueTwo>");
        item.append("        <msg><![CDATA[我跳舞跳的怎麼樣?]]></msg>");
        item.append("        <thumb>drawable/glass_thumb_2</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    // The key number does not follow list position. Key 0007 belongs to the level-6 event, so
	    // code that looks events up should go by key and not by index.
	    item.append("        <key>"); item.append("m_paparazzi_0007"); item.append("</key>");
	    item.append("        <title><![CDATA[坐車一]]></title>");
        item.append("        <level>6</level>");
        item.append("        <gold>1000</gold>");
        item.append("\t\t<categoryOne>"); item.append("1"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("6"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>15</valueTwo>");
        item.append("        <msg><![CDATA[有點Over的上車姿勢 :p]]></msg>");
        item.append("        <thumb>drawable/glass_thumb_3</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    item.append("        <key>"); item.append("m_paparazzi_0004"); item.append("</key>");
	    item.append("        <title><![CDATA[睡相一]]></title>");
        item.append("        <level>9</level>");
        item.append("        <gold>1000</gold>");
        item.append("\t\t<categoryOne>"); item.append("2"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("7"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>5</valueTwo>");
        item.append("        <msg><![CDATA[是不是太over了?]]></msg>");
        item.append("        <thumb>drawable/glass_thumb_4</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    item.append("        <key>"); item.append("m_paparazzi_0005"); item.append("</key>");
	    item.append("        <title><![CDATA[睡相二]]></title>");
        item.append("        <level>12</level>");
        item.append("        <gold>1000</gold>");
        item.append("\t\t<categoryOne>"); item.append("2"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("7"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>15</valueTwo>");
        item.append("        <msg><![CDATA[有沒有穿內衣啊?]]></msg>");
        item.append("        <thumb>drawable/glass_thumb_5</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    item.append("        <key>"); item.append("m_paparazzi_0006"); item.append("</key>");
	    item.append("        <title><![CDATA[伸展]]></title>");
        item.append("        <level>15</level>");
        // At level 15 the cost steps up from 1000 to 2000 gold, and the category pair changes to 4
        // and 8.
        item.append("        <gold>2000</gold>");
        item.append("\t\t<categoryOne>"); item.append("4"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("8"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>5</valueTwo>");
        item.append("        <msg><![CDATA[一~二! 一~二!]]></msg>");
        item.append("        <thumb>drawable/glass_thumb_6</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    // Key 0003 sits at level 18, after keys 0007, 0004, 0005 and 0006. Only the list order
	    // here sets which event unlocks when.
	    item.append("        <key>"); item.append("m_paparazzi_0003"); item.append("</key>");
	    item.append("        <title><![CDATA[坐車二]]></title>");
        item.append("        <level>18</level>");
        item.append("        <gold>2000</gold>");
        item.append("\t\t<categoryOne>"); item.append("4"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("8"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>20</valueTwo>");
        item.append("        <msg><![CDATA[Hi。ㄟ~不准看啦~]]></msg>");
        item.append("        <thumb>drawable/glass_thumb_7</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    item.append("        <key>"); item.append("m_paparazzi_0008"); item.append("</key>");
	    item.append("        <title><![CDATA[跳繩一]]></title>");
        item.append("        <level>21</level>");
        // At level 21 the cost steps up to 3000 gold. This item pairs categories 4 and 7 with the
        // largest second value in the list, 35.
        item.append("        <gold>3000</gold>");
        item.append("\t\t<categoryOne>"); item.append("4"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("7"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>35</valueTwo>");
        item.append("        <msg><![CDATA[哎呦ㄟ呀..彈～彈～]]></msg>");
        item.append("        <thumb>drawable/glass_thumb_8</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    item.append("        <key>"); item.append("m_paparazzi_0009"); item.append("</key>");
	    item.append("        <title><![CDATA[跳繩二]]></title>");
        item.append("        <level>24</level>");
        item.append("        <gold>3000</gold>");
        item.append("\t\t<categoryOne>"); item.append("4"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("8"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>20</valueTwo>");
        item.append("        <msg><![CDATA[這次，用這樣角度…?]]></msg>");
        item.append("        <thumb>drawable/glass_thumb_9</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    item.append("        <key>"); item.append("m_paparazzi_0010"); item.append("</key>");
	    item.append("        <title><![CDATA[泳衣]]></title>");
        item.append("        <level>27</level>");
        item.append("        <gold>3000</gold>");
        // The last peek event returns to categoryOne 1 with categoryTwo 7, at level 27 for 3000
        // gold.
        item.append("\t\t<categoryOne>"); item.append("1"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("7"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>20</valueTwo>");
        item.append("        <msg><![CDATA[喔~我要流鼻血了]]></msg>");
        item.append("        <thumb>drawable/glass_thumb_10</thumb>");
	    item.append("    </item>");
		
		item.append("</items>");
		
		return item.toString();
	}
	
	/**
	 * Returns level-up messages sorted by ascending level, from 1 to 150. Levels are sparse after
	 * 10, e.g. 10, 16, 18, 26, 30. Each item holds a level, an event number, a title and a
	 * message, with no key, cost or thumbnail. Event numbers come from a small fixed set (100,
	 * 200, 300, 600, 630, 640, 700, 900). Only the three items with event 900, at levels 2, 42 and
	 * 74, also carry a gift_code, and all three use 920001 with the same message text.
	 */
	@Override
	public final String getStoryEventsXml()
	{
		StringBuilder item = new StringBuilder("<items>");
		
		item.append("\t<item>");
		item.append("\t    <level>1</level>");
		// The event number is a plain integer with no label in this XML. Items of different kinds
		// share values, e.g. the level 3 and level 9 tips both use 300.
		item.append("\t    <event>600</event>");
		item.append("\t    <title><![CDATA[你好~]]></title>");
		item.append("\t    <msg><![CDATA[你想知道怎麼玩“口袋女孩”嗎?<br>體驗看看，升級超簡單]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>2</level>");
		item.append("\t    <event>900</event>");
		// gift_code appears only on event 900 items. Because all three use 920001 and their
		// message says the reward cannot be claimed twice, the three entries refer to one reward.
		item.append("\t\t<gift_code>920001</gift_code>");
		item.append("\t    <title><![CDATA[留言活動]]></title>");
		item.append("\t    <msg><![CDATA[在Google Play留下評論，免費贈送100個愛心（無法重複領取）]]></msg>");
		item.append("\t</item>");
			
		// Extra leading spaces before this tag are whitespace between elements. Items at levels 8
		// and 9 differ in the same way.
		item.append("  \t<item>");
		item.append("\t    <level>3</level>");
		item.append("\t    <event>300</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[升級時，會有很多不一樣的事件~還可以解鎖秘密影像，一定要看喔 ^^*]]></msg>");
		item.append("\t</item>");
		
		item.append("\t<item>");
		item.append("\t    <level>4</level>");
		item.append("\t    <event>300</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[跟她約會覺得怎麼樣？開心嗎? <br> 到等級100之前，每升4級可以跟她約會一次喔~]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>5</level>");
		item.append("\t    <event>200</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[終於到她家了<br> 給她一個小小禮物吧 她很期待喔^^*]]></msg>");
		item.append("\t</item>");
		
		item.append("\t<item>");
		item.append("\t    <level>6</level>");
		item.append("\t    <event>100</event>");
		item.append("\t    <title><![CDATA[大學入學]]></title>");
		item.append("\t    <msg><![CDATA[她考上大學了，穿你送的衣服去上課的話，她會很開心的]]></msg>");
		item.append("\t</item>");
	    
		item.append("\t<item>");
		item.append("\t    <level>7</level>");
		item.append("\t    <event>700</event>");
		item.append("\t    <title><![CDATA[注意!!]]></title>");
		item.append("\t    <msg><![CDATA[如果她過度疲勞或者無聊的話，會生病住院喔~ <br> 請隨時確認她的狀態~ ]]></msg>");
		item.append("\t</item>");
			
		item.append("\t\t<item>");
		item.append("\t    <level>8</level>");
		item.append("\t    <event>640</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[想要Gold的話，擦窗戶吧。薪水很不錯喔~]]></msg>");
		item.append("\t</item>");
			
		item.append("    <item>");
		item.append("\t    <level>9</level>");
		item.append("\t    <event>300</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		// The message holds a stray <Br> with a capital B inside CDATA. It stays as text in the
		// XML, and its display depends on the HTML renderer used later.
		item.append("\t    <msg><![CDATA[免費得到愛心的辦法有兩種，一個是升級（升級時，隨機獲得0~30個愛心） <Br> 另一個是透過免費加值獲得的~.)]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>10</level>");
		item.append("\t    <event>200</event>");
		item.append("\t    <title><![CDATA[注意!!]]></title>");
		// The 1500 threshold for two of four stats exists only in this message text, not in any
		// field. The same text appears again at level 90.
		item.append("\t    <msg><![CDATA[要看結局影片的話，智力、性感、清純、可愛其中2個能力要超過1500才能觀賞~]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>16</level>");
		item.append("\t    <event>200</event>");
		item.append("\t    <title><![CDATA[生日快樂]]></title>");
		item.append("\t    <msg><![CDATA[今天是她的生日<br>什麼禮物比較好呢? ]]></msg>");
		item.append("\t</item>");
								
		item.append("\t<item>");
		item.append("\t    <level>18</level>");
		item.append("\t    <event>630</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[喜歡角色扮演嗎? <br> “口袋女孩”裡有6個不同角色的結局（護士、名模、主播等）。要不要看看啊?]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>26</level>");
		item.append("\t    <event>630</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[今天天氣很好。我想去外面吃飯~]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>30</level>");
		item.append("\t    <event>100</event>");
		item.append("\t    <title><![CDATA[祝賀大學畢業]]></title>");
		item.append("\t    <msg><![CDATA[她畢業大學了。<br>送她一些畢業禮物怎麼樣?]]></msg>");
		item.append("\t</item>");
								
		item.append("\t<item>");
		item.append("\t    <level>34</level>");
		item.append("\t    <event>200</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[這是秘密喔，噓~<br>她很喜歡穿高跟鞋~ ^^:;.]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>40</level>");
		item.append("\t    <event>630</event>");
		item.append("\t    <title><![CDATA[情人節]]></title>");
		// A leading apostrophe is part of the CDATA text and goes into the message as written.
		item.append("\t    <msg><![CDATA['Oops…今天是情人節! 跟她吃一頓大餐吧。]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>42</level>");
		item.append("\t    <event>900</event>");
		item.append("\t\t<gift_code>920001</gift_code>");
		item.append("\t    <title><![CDATA[留言活動]]></title>");
		item.append("\t    <msg><![CDATA[在Google Play留下評論，免費贈送100個愛心（無法重複領取）]]></msg>");
		item.append("\t</item>");
								
		item.append("\t<item>");
		item.append("\t    <level>48</level>");
		item.append("\t    <event>200</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[送她一個禮物如何? <br> 這樣她才會更加愛你!]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>50</level>");
		item.append("\t    <event>100</event>");
		item.append("\t    <title><![CDATA[考上研究所]]></title>");
		item.append("\t    <msg><![CDATA[她考上研究所了。<br> 為她慶祝一下吧。]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>51</level>");
		item.append("\t    <event>200</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[送她一個禮物 她也會給你你想要的^^*]]></msg>");
		item.append("\t</item>");
		
		item.append("\t<item>");
		item.append("\t    <level>58</level>");
		item.append("\t    <event>600</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[你真的喜歡她嗎?<br> 那麼就跟她一起玩吧~其實她很喜歡跟你玩 ^^*]]></msg>");
		item.append("\t</item>");
					
		item.append("\t<item>");
		item.append("\t    <level>60</level>");
		item.append("\t    <event>100</event>");
		item.append("\t    <title><![CDATA[100日紀念]]></title>");
		item.append("\t    <msg><![CDATA[今天跟她在一起100天了。給她一個漂亮的禮物吧~]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>66</level>");
		item.append("\t    <event>100</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[你看過她穿比基尼的樣子嗎? <br> 沒看過？那一定看一下！]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>70</level>");
		item.append("\t    <event>100</event>");
		item.append("\t    <title><![CDATA[研究所畢業]]></title>");
		item.append("\t    <msg><![CDATA[她已經讀完研究所。<br>送她一個畢業禮物，好嗎?]]></msg>");
		item.append("\t</item>");
								
		item.append("\t<item>");
		item.append("\t    <level>74</level>");
		item.append("\t    <event>900</event>");
		// Third copy of the event 900 entry, this time at level 74, with gift_code 920001 again.
		item.append("\t\t<gift_code>920001</gift_code>");
		item.append("        <title><![CDATA[留言活動]]></title>");
		item.append("\t    <msg><![CDATA[在Google Play留下評論，免費贈送100個愛心（無法重複領取）]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>80</level>");
		item.append("\t    <event>630</event>");
		item.append("\t    <title><![CDATA[白色情人節]]></title>");
		item.append("\t    <msg><![CDATA[今天是白色情人節! 送糖果給她吃吧。]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>82</level>");
		item.append("\t    <event>200</event>");
		item.append("\t    <title><![CDATA[恭喜恭喜!!]]></title>");
		item.append("\t    <msg><![CDATA[今天接吻日！記得親她一下！]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>90</level>");
		item.append("\t    <event>700</event>");
		item.append("\t    <title><![CDATA[Tip]]></title>");
		item.append("\t    <msg><![CDATA[要看結局影片的話，智力、性感、清純、可愛其中2個能力要超過1500才行喔~]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		// Level 100 gets event 100 and a work-themed message. From here the list continues
		// sparsely up to level 150.
		item.append("\t    <level>100</level>");
		item.append("\t    <event>100</event>");
		item.append("\t    <title><![CDATA[第一天上班]]></title>");
		item.append("\t    <msg><![CDATA[她今天第一次上班。給她一件衣服吧~]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>110</level>");
		item.append("\t    <event>200</event>");
		item.append("\t    <title><![CDATA[300日紀念]]></title>");
		item.append("\t    <msg><![CDATA[今天跟她在一起300天了。給她一個漂亮的禮物~]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>130</level>");
		item.append("\t    <event>100</event>");
		item.append("\t    <title><![CDATA[慶祝升職]]></title>");
		item.append("\t    <msg><![CDATA[她升職了.<br>她越來越漂亮了~]]></msg>");
		item.append("\t</item>");
			
		item.append("\t<item>");
		item.append("\t    <level>150</level>");
		item.append("\t    <event>200</event>");
		item.append("\t    <title><![CDATA[1000日紀念]]></title>");
		item.append("\t    <msg><![CDATA[今天跟她在一起1000天了。送給她一個漂亮的禮物吧~]]></msg>");
		item.append("\t</item>");
	
		item.append("</items>");
	
		return item.toString();
	}
	
	/**
	 * Returns ten gifts keyed m_gift_0001 to m_gift_0010 in list order. Each has an unlock level
	 * of 1 or 2, a cash price between 90 and 270, and two category/value pairs. Thumbnail numbers
	 * do not follow key numbers: m_gift_0004 uses gift_thumb_10, m_gift_0005 uses gift_thumb_9 and
	 * m_gift_0010 uses gift_thumb_8. Renumbering keys therefore leaves the images unchanged.
	 */
	@Override
	public final String getGiftItemsXml()
	{
		StringBuilder item = new StringBuilder("<items>");		
		
		item.append("    <item>");
		item.append("        <key>m_gift_0001</key>");
		item.append("        <title><![CDATA[內褲]]></title>");
        item.append("        <level>1</level>");
        // The price is split into "<cash>190" and "</cash>". The joined output is
        // "<cash>190</cash>".
        item.append("        <cash>190"); item.append("</cash>");
        item.append("        <msg><![CDATA[你知道我的size嗎?]]></msg>");
        item.append("\t\t<categoryOne>"); item.append("5"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>20</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("6"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>20</valueTwo>");
        item.append("        <thumb>drawable/gift_thumb_1</thumb>");
	    item.append("    </item>");
		
	    item.append("    <item>");
	    item.append("        <key>m_gift_0002</key>");
	    item.append("        <title><![CDATA[內衣]]></title>");
        item.append("        <level>1</level>");
        item.append("        <cash>190"); item.append("</cash>");
        item.append("        <msg><![CDATA[嗯，我的比較大一點~]]></msg>");
        item.append("\t\t<categoryOne>"); item.append("5"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>20</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("6"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>20</valueTwo>");
        item.append("        <thumb>drawable/gift_thumb_2</thumb>");
	    item.append("    </item>");
		
	    item.append("    <item>");
	    item.append("        <key>m_gift_0003</key>");
	    item.append("        <title><![CDATA[瑜伽衣一]]></title>");
        item.append("        <level>1</level>");
        item.append("        <cash>220"); item.append("</cash>");
        item.append("        <msg><![CDATA[這個動作怎麼樣?]]></msg>");
        item.append("\t\t<categoryOne>"); item.append("8"); item.append("</categoryOne>");
        item.append("\t\t<valueOne>20</valueOne>");
        item.append("\t\t<categoryTwo>"); item.append("7"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>10</valueTwo>");        
        item.append("        <thumb>drawable/gift_thumb_3</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    item.append("        <key>m_gift_0004</key>");
	    item.append("        <title><![CDATA[瑜伽衣二]]></title>");
        item.append("        <level>1</level>");
        item.append("        <cash>220"); item.append("</cash>");
        item.append("        <msg><![CDATA[抬腿是我的強項~]]></msg>");
        item.append("\t\t<categoryOne>"); item.append("5"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>20</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("8"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>20</valueTwo>");
        // This gift's thumbnail is gift_thumb_10 while its key ends in 0004. The image is picked
        // by the thumb tag alone.
        item.append("        <thumb>drawable/gift_thumb_10</thumb>");
	    item.append("    </item>");
		
	    item.append("    <item>");
	    item.append("        <key>m_gift_0005</key>");
	    item.append("        <title><![CDATA[項鍊]]></title>");
        item.append("        <level>1</level>");
        item.append("        <cash>90"); item.append("</cash>");
        item.append("        <msg><![CDATA[我超喜歡這個項鍊~!]]></msg>");
        item.append("\t\t<categoryOne>"); item.append("8"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("7"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>5</valueTwo>");
        item.append("        <thumb>drawable/gift_thumb_9</thumb>");
	    item.append("    </item>");
	    
	    item.append("    <item>");
	    item.append("        <key>m_gift_0006</key>");
	    item.append("        <title><![CDATA[香蕉]]></title>");
        item.append("        <level>1</level>");
        item.append("        <cash>130"); item.append("</cash>");
        item.append("        <msg><![CDATA[我喜歡吃香蕉^^。]]></msg>");
        item.append("\t\t<categoryOne>"); item.append("6"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>5</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("7"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>10</valueTwo>");
        item.append("        <thumb>drawable/gift_thumb_4</thumb>");        
	    item.append("    </item>");
		
	    item.append("    <item>");
	    item.append("        <key>m_gift_0007</key>");
	    item.append("        <title><![CDATA[腳指甲油]]></title>");
        item.append("        <level>1</level>");
        item.append("        <cash>90"); item.append("</cash>");
        item.append("        <msg><![CDATA[我很適合粉紅色吧]]></msg>");
        item.append("\t\t<categoryOne>"); item.append("6"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>20</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("7"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>10</valueTwo>");
        item.append("        <thumb>drawable/gift_thumb_5</thumb>");
	    item.append("    </item>");
		
	    item.append("    <item>");
	    item.append("        <key>m_gift_0008</key>");
	    item.append("        <title><![CDATA[手指甲油]]></title>");
        item.append("        <level>1</level>");
        item.append("        <cash>90"); item.append("</cash>");
        item.append("        <msg><![CDATA[我的手漂亮嗎~？]]></msg>");
        item.append("\t\t<categoryOne>"); item.append("8"); item.append("</categoryOne>");
        item.append("\t\t<valueOne>20</valueOne>");
        item.append("\t\t<categoryTwo>"); item.append("6"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>20</valueTwo>");
        item.append("        <thumb>drawable/gift_thumb_6</thumb>");
	    item.append("    </item>");
		
	    item.append("    <item>");
	    item.append("        <key>m_gift_0009</key>");
	    item.append("        <title><![CDATA[紅色口紅]]></title>");
        // From here the last two gifts require level 2; all earlier gifts use level 1.
        item.append("        <level>2</level>");
        item.append("        <cash>220"); item.append("</cash>");
        item.append("        <msg><![CDATA[在看哪裡啊？~]]></msg>");
        item.append("\t\t<categoryOne>"); item.append("5"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>20</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("6"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>20</valueTwo>");
        item.append("        <thumb>drawable/gift_thumb_7</thumb>");
	    item.append("    </item>");
		
	    item.append("    <item>");
	    item.append("        <key>m_gift_0010</key>");
	    item.append("        <title><![CDATA[瑜伽衣三]]></title>");
        item.append("        <level>2</level>");
        item.append("        <cash>270"); item.append("</cash>");
        item.append("        <msg><![CDATA[好，跟我做做看，像這樣~]]></msg>");
        item.append("\t\t<categoryOne>"); item.append("5"); item.append("</categoryOne>");
		item.append("\t\t<valueOne>20</valueOne>");
		item.append("\t\t<categoryTwo>"); item.append("7"); item.append("</categoryTwo>");
		item.append("\t\t<valueTwo>20</valueTwo>");
        item.append("        <thumb>drawable/gift_thumb_8</thumb>");
	    item.append("    </item>");
		
		item.append("</items>");
		
		return item.toString();
	}

	/**
	 * Returns five stat items bought with hearts, with category numbers 0 to 4. The first,
	 * category 0, has no value tag, and its message says four stats are reset to zero. The other
	 * four each raise one maximum by a value of 100, with a limit of 300 that appears only in the
	 * message text. Each message repeats the cash price with the "♥" sign, e.g. "200♥" against
	 * <cash>200</cash>, so the two must be kept equal.
	 */
	@Override
	public final String getStatusResetStoreXml()
	{
		StringBuilder store=new StringBuilder("<items>");
		store.append("    <item>");
		store.append("        <title><![CDATA[所有的狀態值歸零]]></title>");
		// A white-coloured "-" is placed inside <font> to line up the wrapped second line with the
		// dash bullets. It is layout in the HTML text and carries no value.
		store.append("        <msg><![CDATA[ - 疲勞度,飢餓度,無聊度,<br> <font color='#ffffff'>-</font> 骯髒度歸零。<br>");
		store.append(" - 販賣價格 : <font color='#f96e8d'>200♥</font>]]></msg>");
		store.append("        <cash>200</cash>");
		store.append("        <category>0</category>");
		store.append("        <thumb>drawable/store_thumb_9</thumb>");
		store.append("    </item>");
		
		store.append("    <item>");		
		store.append("        <title><![CDATA[增加疲勞度最大值]]></title>");
		store.append("        <msg><![CDATA[ - 增加疲勞度最大值100。<br> <font color='#ffffff'>-</font> (最多300)<br>");
		store.append(" - 販賣價格 : <font color='#f96e8d'>150♥</font>]]></msg>");
		store.append("        <cash>150</cash>");
		// A value of 100 is the step per purchase. Starting from a maximum of 100, two purchases
		// reach the 300 shown in the message.
		store.append("        <value>100</value>");
		store.append("        <category>1</category>");
		store.append("        <thumb>drawable/store_thumb_10</thumb>");
		store.append("    </item>");
		
		store.append("    <item>");
		store.append("        <title><![CDATA[增加飢餓度最大值]]></title>");
		store.append("        <msg><![CDATA[ - 增加飢餓度最大值100。<br> <font color='#ffffff'>-</font> (最多300)<br>");
		store.append(" - 販賣價格 : <font color='#f96e8d'>150♥</font>]]></msg>");
		store.append("        <cash>150</cash>");
		store.append("        <value>100</value>");
		store.append("        <category>2</category>");
		store.append("        <thumb>drawable/store_thumb_11</thumb>");
		store.append("    </item>");
		
		store.append("    <item>");
		store.append("        <title><![CDATA[增加無聊度最大值]]></title>");
		store.append("        <msg><![CDATA[ - 增加無聊度最大值100。<br> <font color='#ffffff'>-</font> (最多300)<br>");
		store.append(" - 販賣價格 : <font color='#f96e8d'>150♥</font>]]></msg>");
		store.append("        <cash>150</cash>");
		store.append("        <value>100</value>");
		store.append("        <category>3</category>");
		store.append("        <thumb>drawable/store_thumb_12</thumb>");
		store.append("    </item>");
		
		store.append("    <item>");
		store.append("        <title><![CDATA[增加骯髒度最大值]]></title>");
		store.append("        <msg><![CDATA[ - 增加骯髒度最大值100。<br> <font color='#ffffff'>-</font> (\ucd5c\ub300300\uae4c\uc9c0)<br>");	            
		store.append(" - 販賣價格 : <font color='#f96e8d'>150♥</font>]]></msg>");
		store.append("       \t<cash>150</cash>");
		store.append("        <value>100</value>");
		store.append("        <category>4</category>");
		store.append("        <thumb>drawable/store_thumb_13</thumb>");
		store.append("    </item>");
			
		store.append("</items>");
		return store.toString();
	}
	
	/**
	 * Returns three tools bought with hearts, with categories 1, 2 and 3 and prices 390, 980 and
	 * 1980. Only the last two have a value tag, and each matches its message. The clock's 7 is the
	 * "10秒->7秒" target in seconds, and the goose's 500 is the "10G->500G" target in gold. The
	 * telescope carries no value.
	 */
	@Override
	public final String getStoreToolsXml()
	{
		StringBuilder store=new StringBuilder("<items>");
		store.append("    <item>");
		store.append("        <title><![CDATA[望遠鏡]]></title>");
		store.append("        <msg><![CDATA[ - 她現在做什麽呢？<br> <font color='#ffffff'>-</font> 偷偷看一下吧。<br> - 販賣價格 : <font color='#f96e8d'>390♥</font>]]></msg>");
		store.append("        <cash>390</cash>");
		store.append("        <category>1</category>");
		store.append("        <thumb>drawable/store_thumb_14</thumb>");
		store.append("    </item>");
		
		store.append("    <item>");		
		store.append("        <title><![CDATA[時鐘]]></title>");
		store.append("        <msg><![CDATA[ - 縮短得到Gold的時間<br> <font color='#ffffff'>-</font> (10秒->7秒)<br>");
		store.append(" - 販賣價格 : <font color='#f96e8d'>980♥</font>]]></msg>");
		store.append("        <cash>980</cash>");
		// Seven is the new interval in seconds after purchase, and the message shows the old
		// value, 10, next to it.
		store.append("        <value>7</value>");
		store.append("        <category>2</category>");
		store.append("        <thumb>drawable/store_thumb_15</thumb>");
		store.append("    </item>");
		
		store.append("    <item>");
		store.append("        <title><![CDATA[黃金鵝]]></title>");
		store.append("        <msg><![CDATA[ - 把增加的Gold提升為500gold<br> <font color='#ffffff'>-</font> (10G->500G)<br>");
		store.append(" - 販賣價格 : <font color='#f96e8d'>1980♥</font>]]></msg>");
		store.append("        <cash>1980</cash>");
		// Five hundred is the new gold amount per gain, up from the 10 shown in the message.
		store.append("        <value>500</value>");
		store.append("        <category>3</category>");
		store.append("        <thumb>drawable/store_thumb_16</thumb>");
		store.append("    </item>");
			
		store.append("</items>");
		return store.toString();
	}
	
	/**
	 * Returns five heart packs for real-money purchase. Each has an inAppId
	 * "pocket1_tw_heart_00N", a second id tag holding "heart_00N", a heart count in <value> and a
	 * price in <real> that the message repeats with "元". Larger packs cost less per heart: 39 for
	 * 100 is 0.39 each, 50 for 150 about 0.33, 300 for 1000 is 0.30, 500 for 1800 about 0.28, and
	 * 1150 for 5000 is 0.23.
	 */
	@Override
	public final String getHeartProductsXml()
	{
		StringBuilder heart=new StringBuilder("<items>");
		heart.append("    <item>");
		heart.append("        <title><![CDATA[100愛心]]></title>");
		// The product id is appended between its tags, and the second id tag on the next line uses
		// the same number without the prefix. Both ids must change together when a pack is added
		// or renumbered.
		heart.append("        <inAppId>"); heart.append("pocket1_tw_heart_001"); heart.append("</inAppId>");
		heart.append("        <inAppIdOlleh>"); heart.append("heart_001"); heart.append("</inAppIdOlleh>");
		heart.append("        <msg><![CDATA[ - 購買愛心<br> - 販賣價格 : <font color='#f96e8d'>39元</font>]]></msg>");
		heart.append("        <value>100</value>");
		heart.append("        <real>39</real>");
		heart.append("        <thumb>drawable/store_thumb_5</thumb>");
		heart.append("    </item>");
		
		heart.append("    <item>");
		heart.append("        <title><![CDATA[150愛心]]></title>");
		heart.append("        <inAppId>"); heart.append("pocket1_tw_heart_002"); heart.append("</inAppId>");
		heart.append("        <inAppIdOlleh>"); heart.append("heart_002"); heart.append("</inAppIdOlleh>");
		heart.append("        <msg><![CDATA[ - 購買愛心<br> - 販賣價格 : <font color='#f96e8d'>50元</font>]]></msg>");
		heart.append("        <value>150</value>");
		heart.append("        <real>50</real>");
		heart.append("        <thumb>drawable/store_thumb_6</thumb>");
		heart.append("    </item>");
		
		heart.append("    <item>");
		// The title shows "1,000" with a separator, while <value> stores 1000.
		heart.append("        <title><![CDATA[1,000愛心]]></title>");
		heart.append("        <inAppId>"); heart.append("pocket1_tw_heart_003"); heart.append("</inAppId>");
		heart.append("        <inAppIdOlleh>"); heart.append("heart_003"); heart.append("</inAppIdOlleh>");
		heart.append("        <msg><![CDATA[ - 購買愛心<br> - 販賣價格 : <font color='#f96e8d'>300元</font>]]></msg>");
		heart.append("        <value>1000</value>");
		heart.append("        <real>300</real>");
		heart.append("        <thumb>drawable/store_thumb_7</thumb>");
		heart.append("    </item>");
		
		heart.append("    <item>");
		heart.append("        <title><![CDATA[1,800愛心]]></title>");
		heart.append("        <inAppId>"); heart.append("pocket1_tw_heart_004"); heart.append("</inAppId>");
		heart.append("        <inAppIdOlleh>"); heart.append("heart_004"); heart.append("</inAppIdOlleh>");
		heart.append("        <msg><![CDATA[ - 購買愛心<br> - 販賣價格 : <font color='#f96e8d'>500元</font>]]></msg>");
		heart.append("        <value>1800</value>");
		heart.append("        <real>500</real>");
		// This pack's thumbnail is store_thumb_18, out of the 5-to-8 run used by the other heart
		// packs.
		heart.append("        <thumb>drawable/store_thumb_18</thumb>");
		heart.append("    </item>");

		heart.append("\t<item>");
		heart.append("        <title><![CDATA[5,000愛心]]></title>");
		heart.append("        <inAppId>"); heart.append("pocket1_tw_heart_005"); heart.append("</inAppId>");
		heart.append("        <inAppIdOlleh>"); heart.append("heart_005"); heart.append("</inAppIdOlleh>");
		heart.append("        <msg><![CDATA[ - 購買愛心<br> - 販賣價格 : <font color='#f96e8d'>1150元</font>]]></msg>");
		heart.append("        <value>5000</value>");
		heart.append("        <real>1150</real>");
		heart.append("        <thumb>drawable/store_thumb_8</thumb>");
		heart.append("    </item>");
			
		heart.append("</items>");
		return heart.toString();
	}
	
	/**
	 * Returns five gold packs in the same layout as the heart packs. Each has a prefixed inAppId
	 * "pocket1_tw_gold_00N", a second id "gold_00N", a gold count in <value> and a price in
	 * <real>. Gold per price unit rises with pack size: 10000/39 is about 256, 14000/50 is 280,
	 * 60000/150 is 400, 300000/500 is 600, and 1800000/1000 is 1800.
	 */
	@Override
	public final String getGoldProductsXml()
	{
		StringBuilder gold=new StringBuilder("<items>");
		gold.append("    <item>");
		gold.append("        <title><![CDATA[10,000Gold]]></title>");
		gold.append("        <inAppId>"); gold.append("pocket1_tw_gold_001"); gold.append("</inAppId>");
		gold.append("        <inAppIdOlleh>"); gold.append("gold_001"); gold.append("</inAppIdOlleh>");
		gold.append("        <msg><![CDATA[ - 購買Gold。<br> - 販賣價格 : <font color='#f96e8d'>39元</font>]]></msg>");
		gold.append("        <value>10000</value>");
		gold.append("        <real>39</real>");
		gold.append("        <thumb>drawable/store_thumb_1</thumb>");
		gold.append("    </item>");
		
		gold.append("    <item>");
		gold.append("        <title><![CDATA[14,000Gold]]></title>");
		gold.append("        <inAppId>"); gold.append("pocket1_tw_gold_002"); gold.append("</inAppId>");
		gold.append("        <inAppIdOlleh>"); gold.append("gold_002"); gold.append("</inAppIdOlleh>");
		gold.append("        <msg><![CDATA[ - 購買Gold。<br> - 販賣價格 : <font color='#f96e8d'>50元</font>]]></msg>");
		gold.append("        <value>14000</value>");
		gold.append("        <real>50</real>");
		gold.append("        <thumb>drawable/store_thumb_2</thumb>");
		gold.append("    </item>");
		
		gold.append("    <item>");
		gold.append("        <title><![CDATA[60,000Gold]]></title>");
		gold.append("        <inAppId>"); gold.append("pocket1_tw_gold_003"); gold.append("</inAppId>");
		gold.append("        <inAppIdOlleh>"); gold.append("gold_003"); gold.append("</inAppIdOlleh>");
		gold.append("        <msg><![CDATA[ - 購買Gold。<br> - 販賣價格 : <font color='#f96e8d'>150元</font>]]></msg>");
		gold.append("        <value>60000</value>");
		gold.append("        <real>150</real>");
		gold.append("        <thumb>drawable/store_thumb_3</thumb>");
		gold.append("    </item>");
		
		gold.append("    <item>");
			gold.append("        <title><![CDATA[300,000Gold]]></title>");
		gold.append("        <inAppId>"); gold.append("pocket1_tw_gold_004"); gold.append("</inAppId>");
		gold.append("        <inAppIdOlleh>"); gold.append("gold_004"); gold.append("</inAppIdOlleh>");
		gold.append("        <msg><![CDATA[ - 購買Gold。<br> - 販賣價格 : <font color='#f96e8d'>500元</font>]]></msg>");
		gold.append("        <value>300000</value>");
		gold.append("        <real>500</real>");
		// Like heart pack four, this gold pack uses a thumbnail outside the run of its neighbours:
		// store_thumb_19.
		gold.append("        <thumb>drawable/store_thumb_19</thumb>");
		gold.append("    </item>");
		
		gold.append("\t    <item>");
		gold.append("        <title><![CDATA[1,800,000Gold]]></title>");
		gold.append("        <inAppId>"); gold.append("pocket1_tw_gold_005"); gold.append("</inAppId>");
		gold.append("        <inAppIdOlleh>"); gold.append("gold_005"); gold.append("</inAppIdOlleh>");
		// Here the price text carries a separator, "1,000元", while <real> stores 1000. The other
		// prices have fewer digits and no separator.
		gold.append("        <msg><![CDATA[ - 購買Gold。<br> - 販賣價格 : <font color='#f96e8d'>1,000元</font>]]></msg>");
		gold.append("        <value>1800000</value>");
		gold.append("        <real>1000</real>");
		gold.append("        <thumb>drawable/store_thumb_4</thumb>");
		gold.append("    </item>");
			
		gold.append("</items>");
		return gold.toString();
	}
	
	/**
	 * Returns one purchasable item with a title, an inAppId and a price of 1150 in <real>. It has
	 * no value, message, thumbnail or second id tag, unlike the heart and gold packs.
	 */
	@Override
	public final String getMovieUnlockXml()
	{
		StringBuilder xml = new StringBuilder("<items>");
		
		xml.append("\t<item>");
		xml.append("\t\t<title><![CDATA[購買所有影像]]></title>"); 
		xml.append("\t\t<inAppId>"); xml.append("pocket1_tw_buy_all_movie_001"); xml.append("</inAppId>");
		xml.append("\t\t<real>1150</real>");     
		xml.append("\t</item>");
		
		xml.append("</items>");
		
		return xml.toString();
	}
	
	/**
	 * Returns one purchasable item with a title, an inAppId and a price of 50 in <real>. It has
	 * the same reduced tag set as the movie-unlock item: no value, message, thumbnail or second
	 * id.
	 */
	@Override
	public final String getReviveProductXml()
	{		
		StringBuilder xml = new StringBuilder("<items>");
		
		xml.append("\t<item>");
		xml.append("\t\t<title><![CDATA[出院]]></title>"); 
		xml.append("\t\t<inAppId>"); xml.append("pocket1_tw_revival_001"); xml.append("</inAppId>");
		xml.append("\t\t<real>50</real>");     
		xml.append("\t</item>");
		
		xml.append("</items>");
		
		return xml.toString();
	}
}
