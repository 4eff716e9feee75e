/*
 * Supplies the game's built-in content as XML text, one catalog per getter: play, eat, rest,
 * study, wash and job actions, outfits, peek events, story events, gifts and the store and
 * purchase products. Each getter starts from an empty string, appends literal tags, and returns
 * the result. None of them reads input or keeps state, so they can be called in any order and as
 * often as needed. Each entry is a flat <item> of child tags holding costs, levels, stat
 * categories from the list on the class, deltas and thumbnail drawable names. Parsing and applying
 * these values is left to whoever calls the getters.
 */
package com.elrelia.shezpet.xmldata;

// Built-in XML catalogs for actions, items, story events and store products.
// Stat categories: 1 fatigue, 2 hunger, 3 boredom, 4 dirtiness,
// 5 intelligence, 6 sexiness, 7 purity, 8 cuteness.
public final class CnItemCatalog extends ContentFetcher {
	/**
	 * Only chains to the ContentFetcher constructor, which is what the implicit constructor would
	 * do anyway. Every catalog is built on demand inside its getter, so construction sets nothing
	 * up and no getter depends on a call made here.
	 */
	public CnItemCatalog(){
		super();
	}
	
	/**
	 * Builds the play catalog. It has three entries that each cost gold and lower one stat,
	 * category 3, by a larger amount the more they cost: 500G gives -5, 1,000G gives -10, and
	 * 3,000G gives -20. Unlike the eat and wash catalogs, these entries carry no <key> tag and no
	 * plus tags.
	 */
	@Override
	public final String getPlayActionsXml() {
		// The document is grown by repeated string concatenation. The += calls only have to follow
		// the tag nesting, so <items> opens first and </items> closes last.
		String xml = "";
		xml += "<items>";
		xml += "	<item>";
		xml += "		<title><![CDATA[黑白猜]]></title>";
		// The message body sits in CDATA because it carries HTML markup such as the coloured
		// <font> and <br>. Without CDATA, an XML parser would read that markup as child elements
		// of <msg> instead of text. The shown price (500G) and delta (-5) are plain text here,
		// separate from the <gold> and <minusValue> tags, so editing a cost means changing both
		// places.
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>500G</font>"+ "消耗<br> - 无聊度 : -5▼<br> - 取得经验值]]></msg>";
		// The negative minusValue pairs with minusCategory 3. For this entry, boredom falls by 5,
		// which matches the "-5▼" line in the message above.
		xml += "		<minusValue>-5</minusValue>";
		xml += "		<minusCategory>3</minusCategory>";
		xml += "		<gold>500</gold>";
		// Thumbnails are named as drawable/<name> resource paths. The numbering in this catalog
		// (1, 24, 2) does not follow the entry order.
		xml += "		<thumb>drawable/action_thumb_1</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "		<title><![CDATA[石头剪刀布]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>1,000G</font>"+"消耗<br> - 无聊度 : -10▼<br> - 取得经验值]]></msg>";
		xml += "		<minusValue>-10</minusValue>";
		xml += "		<minusCategory>3</minusCategory>";
		xml += "		<gold>1000</gold>";
		xml += "		<thumb>drawable/action_thumb_24</thumb>";
		xml += "	</item>";
		// Appends only a tab between two items. It is whitespace between elements, so it adds no
		// entry.
		xml += "	";
		xml += "	<item>";
		xml += "		<title><![CDATA[爱心气球]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>3,000G</font>"+"消耗<br> - 无聊度 : -20▼<br> - 取得经验值]]></msg>";
		xml += "		<minusValue>-20</minusValue>";
		xml += "		<minusCategory>3</minusCategory>";
		xml += "		<gold>3000</gold>";
		xml += "		<thumb>drawable/action_thumb_2</thumb>";
		xml += "	</item>";
		xml += "</items>";
		// new String(xml) hands back a distinct String object with the same characters as the
		// built text. A caller therefore gets the same content each call, whatever object identity
		// it ends up with.
		return new String(xml);
	}

	/**
	 * Builds the food catalog of five entries keyed m_game_eat_0001 to 0005. Each entry lowers
	 * hunger (minusCategory 2) and may raise dirtiness (plusCategory 4). Cost and hunger relief
	 * grow together: gold 100, 300, 500, 1000, 2000 against minusValue -5, -10, -20, -40, -80.
	 * Apart from the first step, each relief value doubles the one before.
	 */
	@Override
	public final String getEatItemsXml() {
		String xml = "";
		xml += "<items>";
		xml += "	<item>";
		// The key is the only field here that identifies the entry by something other than its
		// position in the list. It runs in sequence with the document order.
		xml += "	    <key>m_game_eat_0001</key>";
		xml += "		<title><![CDATA[果汁]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>100G</font>"+"消耗<br> - 饥饿度 : -5▼<br> ]]></msg>";
		xml += "		<gold>100</gold>";
		// The first food sets plusValue to 0, so its dirtiness change is zero even though
		// plusCategory 4 is present. That is why its message lists only the hunger drop, while the
		// later foods show "5▲" for dirtiness.
		xml += "		<plusValue>0</plusValue>";
		xml += "		<minusValue>-5</minusValue>";
		xml += "		<plusCategory>4</plusCategory>";
		xml += "		<minusCategory>2</minusCategory>";
		xml += "		<thumb>drawable/action_thumb_12</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <key>m_game_eat_0002</key>";
		xml += "		<title><![CDATA[香蕉]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>300G</font>"+"消耗<br> - 饥饿度 : -10▼<br> - 肮脏度 : 5▲]]></msg>";
		xml += "		<gold>300</gold>";
		xml += "		<plusValue>5</plusValue>";
		xml += "		<minusValue>-10</minusValue>";
		xml += "		<plusCategory>4</plusCategory>";
		xml += "		<minusCategory>2</minusCategory>";
		xml += "		<thumb>drawable/action_thumb_13</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <key>m_game_eat_0003</key>";
		xml += "		<title><![CDATA[青葡萄]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>500G</font>"+"消耗<br> - 饥饿度 : -20▼<br> - 肮脏度 : 5▲]]></msg>";
		xml += "		<gold>500</gold>";
		xml += "		<plusValue>5</plusValue>";
		xml += "		<minusValue>-20</minusValue>";
		xml += "		<plusCategory>4</plusCategory>";
		xml += "		<minusCategory>2</minusCategory>";
		xml += "		<thumb>drawable/action_thumb_14</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <key>m_game_eat_0004</key>";
		xml += "		<title><![CDATA[热狗]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>1,000G</font>"+"消耗<br> - 饥饿度 : -40▼<br> - 肮脏度 : 5▲]]></msg>";
		xml += "		<gold>1000</gold>";
		xml += "		<plusValue>5</plusValue>";
		// Example trace: this entry costs 1000 gold, lowers category 2 (hunger) by 40 and raises
		// category 4 (dirtiness) by 5. Those are exactly the three figures shown in its message.
		xml += "		<minusValue>-40</minusValue>";
		xml += "		<plusCategory>4</plusCategory>";
		xml += "		<minusCategory>2</minusCategory>";
		xml += "		<thumb>drawable/action_thumb_15</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <key>m_game_eat_0005</key>";
		xml += "		<title><![CDATA[起司蛋糕]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>2,000G</font>"+"消耗<br> - 饥饿度 : -80▼<br> - 肮脏度 : 5▲]]></msg>";
		xml += "		<gold>2000</gold>";
		xml += "		<plusValue>5</plusValue>";
		xml += "		<minusValue>-80</minusValue>";
		xml += "		<plusCategory>4</plusCategory>";
		xml += "		<minusCategory>2</minusCategory>";
		xml += "		<thumb>drawable/action_thumb_16</thumb>";
		xml += "	</item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the rest catalog of four entries. None has a gold cost or key. Instead, each has a
	 * <time> whose values (5, 30, 120, 480) match the minutes in the titles (5 minutes, 30
	 * minutes, 2 hours, 8 hours). Longer rests lower fatigue (category 1) more: -5, -20, -50 and
	 * -100. From the second entry on they also raise hunger (category 2) by 5, 10 and 30.
	 */
	@Override
	public final String getRestActionsXml() {
		String xml = "";
		xml += "<items>";
		xml += "    <item>";
		xml += "		<title><![CDATA[休息5分钟]]></title>";
		// The first rest entry has no plus tags at all, so it declares only a fatigue drop. Its
		// message ends after that single line.
		xml += "		<msg><![CDATA[ - 疲劳度 : -5▼<br> ]]></msg>";
		xml += "		<minusValue>-5</minusValue>";
		xml += "		<minusCategory>1</minusCategory>";
		// 5 here and 480 in the last entry differ by a factor of 96. That matches 5 minutes
		// against 8 hours, which is 480 minutes.
		xml += "		<time>5</time>";
		xml += "		<thumb>drawable/action_thumb_20</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "		<title><![CDATA[休息30分钟]]></title>";
		xml += "		<msg><![CDATA[ - 疲劳度 : -20▼<br> - 饥饿度 : 5▲]]></msg>";
		xml += "		<minusValue>-20</minusValue>";
		xml += "		<minusCategory>1</minusCategory>";
		xml += "		<plusValue>5</plusValue>";
		xml += "		<plusCategory>2</plusCategory>";
		xml += "		<time>30</time>";
		xml += "		<thumb>drawable/action_thumb_21</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "		<title><![CDATA[休息2小时]]></title>";
		xml += "		<msg><![CDATA[ - 疲劳度 : -50▼<br> - 饥饿度 : 10▲]]></msg>";
		xml += "		<minusValue>-50</minusValue>";
		xml += "		<minusCategory>1</minusCategory>";
		xml += "		<plusValue>10</plusValue>";
		xml += "		<plusCategory>2</plusCategory>";
		xml += "		<time>120</time>";
		xml += "		<thumb>drawable/action_thumb_22</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "		<title><![CDATA[休息8小时]]></title>";
		xml += "		<msg><![CDATA[ - 疲劳度 : -100▼<br> - 饥饿度 : 30▲]]></msg>";
		// The tags of this entry come in a different order (plus before minus) than in the other
		// rest entries. The entry carries the same four value tags, just arranged differently.
		xml += "		<plusValue>30</plusValue>";
		xml += "		<minusValue>-100</minusValue>";
		xml += "		<plusCategory>2</plusCategory>";
		xml += "		<minusCategory>1</minusCategory>";
		xml += "		<time>480</time>";
		xml += "		<thumb>drawable/action_thumb_23</thumb>";
		xml += "    </item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the study catalog. Each of its four entries costs 1000 gold, raises one stat by a
	 * plusValue of 5 and raises boredom (category 3) through a positive minusValue of 5. The
	 * raised stats are, in order, category 5, 7, 6 and 8, which covers each of the four stats from
	 * intelligence to cuteness once.
	 */
	@Override
	public final String getStudyActionsXml() {
		String xml = "";
		xml += "<items>";
		xml += "	<item>";
		// Unlike the eat and wash keys, the study keys end in an underscore and carry no number.
		xml += "	    <key>m_game_study_homework_</key>";
		xml += "		<title><![CDATA[作功课]]></title>";
		// The message shows a range of 5 ~ 20 for the raised stat. Only its lower bound, 5,
		// appears as a tag (plusValue), so the upper figure exists only in the display text.
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>1,000G</font>"+"消耗<br> - 智力 : 5 ~ 20▲<br> - 无聊度 : 5▲]]></msg>";
		xml += "		<plusValue>5</plusValue>";
		// Here minusValue is positive. This matches the message, which shows boredom rising by 5
		// (▲), whereas the play, eat, wash and rest catalogs pair a negative minusValue with a ▼.
		xml += "		<minusValue>5</minusValue>";
		xml += "		<plusCategory>5</plusCategory>";
		xml += "		<minusCategory>3</minusCategory>";
		xml += "		<gold>1000</gold>";
		xml += "		<thumb>drawable/action_thumb_3</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <key>m_game_study_bow_</key>";
		xml += "		<title><![CDATA[礼仪教育]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>1,000G</font>"+"消耗<br> - 清纯 : 5 ~ 20▲<br> - 无聊度 : 5▲]]></msg>";
		xml += "		<plusValue>5</plusValue>";
		xml += "		<minusValue>5</minusValue>";
		xml += "		<plusCategory>7</plusCategory>";
		xml += "		<minusCategory>3</minusCategory>";
		xml += "		<gold>1000</gold>";
		xml += "		<thumb>drawable/action_thumb_4</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <key>m_game_study_walking_</key>";
		xml += "		<title><![CDATA[仪态训练]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>1,000G</font>"+"消耗<br> - 性感 : 5 ~ 20▲<br> - 无聊度 : 5▲]]></msg>";
		xml += "		<plusValue>5</plusValue>";
		xml += "		<minusValue>5</minusValue>";
		xml += "		<plusCategory>6</plusCategory>";
		xml += "		<minusCategory>3</minusCategory>";
		xml += "		<gold>1000</gold>";
		xml += "		<thumb>drawable/action_thumb_5</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <key>m_game_study_coy_</key>";
		xml += "		<title><![CDATA[练习撒娇]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>1,000G</font>"+"消耗<br> - 可爱 : 5 ~ 20▲<br> - 无聊度 : 5▲]]></msg>";
		xml += "		<plusValue>5</plusValue>";
		xml += "		<minusValue>5</minusValue>";
		xml += "		<plusCategory>8</plusCategory>";
		xml += "		<minusCategory>3</minusCategory>";
		xml += "		<gold>1000</gold>";
		xml += "		<thumb>drawable/action_thumb_6</thumb>";
		xml += "	</item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the washing catalog of five entries keyed m_game_wash_0001 to 0005. Each lowers
	 * dirtiness (minusCategory 4), by -5, -10, -20, -40 and -80. The gold cost rises as 100, 300,
	 * 500, 1000 and 1500, so the last step adds 500 rather than doubling like the food prices.
	 */
	@Override
	public final String getWashActionsXml() {
		String xml = "";
		xml += "<items>";
		xml += "	<item>";
		xml += "	    <key>m_game_wash_0001</key>";
		xml += "		<title><![CDATA[洗手]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>100G</font>"+ "消耗<br> - 肮脏度 : -5▼<br> ]]></msg>";
		// The first wash entry declares only the dirtiness drop, with no plus tags. Its message
		// accordingly has no hunger line.
		xml += "		<minusValue>-5</minusValue>";
		xml += "		<minusCategory>4</minusCategory>";
		xml += "		<gold>100</gold>";
		xml += "		<thumb>drawable/action_thumb_7</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <key>m_game_wash_0002</key>";
		xml += "		<title><![CDATA[洗脚]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>300G</font>"+"消耗<br> - 肮脏度 : -10▼<br> -  饥饿度 : 5▲]]></msg>";
		// From the second entry on, each wash raises hunger (plusCategory 2) by 5. That is the
		// "饥饿度 : 5▲" line in the message.
		xml += "		<plusValue>5</plusValue>";
		xml += "		<minusValue>-10</minusValue>";
		xml += "		<plusCategory>2</plusCategory>";
		xml += "		<minusCategory>4</minusCategory>";
		xml += "		<gold>300</gold>";
		xml += "		<thumb>drawable/action_thumb_8</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <key>m_game_wash_0003</key>";
		xml += "		<title><![CDATA[刷牙]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>500G</font>"+"消耗<br> - 肮脏度 : -20▼<br> -  饥饿度 : 5▲]]></msg>";
		xml += "		<plusValue>5</plusValue>";
		xml += "		<minusValue>-20</minusValue>";
		xml += "		<plusCategory>2</plusCategory>";
		xml += "		<minusCategory>4</minusCategory>";
		xml += "		<gold>500</gold>";
		xml += "		<thumb>drawable/action_thumb_9</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <key>m_game_wash_0004</key>";
		xml += "		<title><![CDATA[洗脸]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>1,000G</font>"+"消耗<br> - 肮脏度 : -40▼<br> -  饥饿度 : 5▲]]></msg>";
		xml += "		<plusValue>5</plusValue>";
		xml += "		<minusValue>-40</minusValue>";
		xml += "		<plusCategory>2</plusCategory>";
		xml += "		<minusCategory>4</minusCategory>";
		xml += "		<gold>1000</gold>";
		xml += "		<thumb>drawable/action_thumb_10</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <key>m_game_wash_0005</key>";
		xml += "		<title><![CDATA[洗头]]></title>";
		xml += "		<msg><![CDATA[ - <font color='#f96e8d'>1,500G</font>"+"消耗<br> - 肮脏度 : -80▼<br> -  饥饿度 : 5▲]]></msg>";
		xml += "		<plusValue>5</plusValue>";
		xml += "		<minusValue>-80</minusValue>";
		xml += "		<plusCategory>2</plusCategory>";
		xml += "		<minusCategory>4</minusCategory>";
		xml += "		<gold>1500</gold>";
		xml += "		<thumb>drawable/action_thumb_11</thumb>";
		xml += "	</item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the job catalog of three entries. Each sets <gold> to 0 and raises fatigue
	 * (plusCategory 1), by 5, 15 and 25 in order. The messages speak of gaining gold, but no
	 * amount of gold is given in the tags.
	 */
	@Override
	public final String getServiceJobsXml() {
		String xml = "";
		xml += "<items>";
		xml += "	<item>";
		xml += "		<title><![CDATA[服务生]]></title>";
		xml += "		<msg><![CDATA[ - 上菜工作<br> - 疲劳度 : 5▲<br> - GOLD 获得]]></msg>";
		// This line is indented with spaces rather than tabs. That only changes the whitespace
		// between elements, not the value.
		xml += "        <gold>0</gold>";
		xml += "		<plusValue>5</plusValue>";
		xml += "		<plusCategory>1</plusCategory>";
		xml += "		<thumb>drawable/action_thumb_18</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "        <title><![CDATA[狗仔队]]></title>";
		xml += "		<msg><![CDATA[ - 拍照工作<br> - 疲劳度 : 15▲<br> - GOLD 获得]]></msg>";
		xml += "		<gold>0</gold>";
		xml += "		<plusValue>15</plusValue>";
		xml += "		<plusCategory>1</plusCategory>";
		xml += "		<thumb>drawable/action_thumb_17</thumb>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "		<title><![CDATA[擦窗户]]></title>";
		xml += "		<msg><![CDATA[ - 清除窗户上的水滴<br> - 疲劳度 : 25▲<br> - GOLD 获得]]></msg>";
		xml += "		<gold>0</gold>";
		xml += "		<plusValue>25</plusValue>";
		xml += "		<plusCategory>1</plusCategory>";
		xml += "		<thumb>drawable/action_thumb_19</thumb>";
		xml += "	</item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the outfit catalog of four entries. Each has a level (1, 3, 6, 9) and a cash price
	 * (0, 390, 490, 690) that rise together. Each names two stat categories with a value for each,
	 * from categoryOne/valueOne and categoryTwo/valueTwo.
	 */
	@Override
	public final String getDressupItemsXml() {
		String xml = "";
		xml += "<items>";
		xml += "    <item>";
		xml += "        <key>m_main_cute</key>";
		xml += "        <title><![CDATA[短裤]]></title>";
		xml += "        <level>1</level>";
		// The first outfit is free and both of its stat values are 0. Its message calls it the
		// basic outfit, so picking it changes nothing through these tags.
		xml += "		<cash>0</cash>";
		xml += "        <msg><![CDATA[强调熙恩性感的可爱短裤跟性感的T恤(基本服装)]]></msg>";
		xml += "		<categoryOne>8</categoryOne>";
		xml += "		<valueOne>0</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>0</valueTwo>";
		xml += "        <thumb>drawable/dressup_thumb_2</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_main_coy</key>";
		xml += "        <title><![CDATA[一件白色T恤]]></title>";
		xml += "        <level>3</level>";
		xml += "		<cash>390</cash>";
		xml += "        <msg><![CDATA[有穿裤子吗?<br>让裤子失踪的白色T恤~]]></msg>";
		xml += "		<categoryOne>8</categoryOne>";
		xml += "		<valueOne>30</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>40</valueTwo>";
		xml += "        <thumb>drawable/dressup_thumb_4</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_main_sexy</key>";
		xml += "        <title><![CDATA[迷你连身裙]]></title>";
		xml += "        <level>6</level>";
		xml += "		<cash>490</cash>";
		xml += "        <msg><![CDATA[强调她S线条的<br>超紧连身裤！]]></msg>";
		// This entry switches to categories 5 and 6 with 40 and 30. The two entries before it use
		// 8 and 7, so the stat pair varies per outfit and is not fixed for the catalog.
		xml += "		<categoryOne>5</categoryOne>";
		xml += "		<valueOne>40</valueOne>";
		xml += "		<categoryTwo>6</categoryTwo>";
		xml += "		<valueTwo>30</valueTwo>";
		xml += "        <thumb>drawable/dressup_thumb_1</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_main_bikini</key>";
		xml += "        <title><![CDATA[比基尼]]></title>";
		xml += "        <level>9</level>";
		xml += "		<cash>690</cash>";
		xml += "        <msg><![CDATA[欣赏她的魅力<br>WOW！真性感~!]]></msg>";
		xml += "		<categoryOne>6</categoryOne>";
		xml += "		<valueOne>50</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>50</valueTwo>";
		xml += "        <thumb>drawable/dressup_thumb_5</thumb>";
		xml += "    </item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the peek-event catalog of ten entries. Their levels go 1, 3, 6, 9 and then up by 3 to
	 * 27. Costs come in tiers: 1000 gold for the first five entries, 2000 for the next two and
	 * 3000 for the last three. Every entry gives valueOne 5 to its categoryOne, and valueTwo
	 * varies from 5 to 35.
	 */
	@Override
	public final String getPaparazziEventsXml() {
		String xml = "";
		xml += "<items>";
		xml += "    <item>";
		// The key numbers do not follow the document order (0001, 0002, 0007, 0004, 0005, 0006,
		// 0003, 0008, 0009, 0010), while the glass_thumb numbers do run 1 to 10. An entry's
		// position and its key suffix therefore differ for several entries, for example the third
		// entry holds key 0007.
		xml += "        <key>m_paparazzi_0001</key>";
		xml += "        <title><![CDATA[观看舞蹈一]]></title>";
		xml += "        <level>1</level>";
		xml += "        <gold>1000</gold>";
		xml += "		<categoryOne>1</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>6</categoryTwo>";
		xml += "		<valueTwo>5</valueTwo>";
		xml += "        <msg><![CDATA[熙恩的魅力舞蹈~!]]></msg>";
		xml += "        <thumb>drawable/glass_thumb_1</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_paparazzi_0002</key>";
		xml += "        <title><![CDATA[观看舞蹈二]]></title>";
		xml += "        <level>3</level>";
		xml += "        <gold>1000</gold>";
		xml += "		<categoryOne>1</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>6</categoryTwo>";
		xml += "		<valueTwo>10</valueTwo>";
		xml += "        <msg><![CDATA[我跳舞跳的怎么样?]]></msg>";
		xml += "        <thumb>drawable/glass_thumb_2</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_paparazzi_0007</key>";
		xml += "        <title><![CDATA[坐车一]]></title>";
		xml += "        <level>6</level>";
		xml += "        <gold>1000</gold>";
		// Example: this third entry, at level 6, pairs category 1 +5 with category 6 +15. The
		// valueTwo rises 5, 10, 15 over the first three entries, which all use category 6.
		xml += "		<categoryOne>1</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>6</categoryTwo>";
		xml += "		<valueTwo>15</valueTwo>";
		xml += "        <msg><![CDATA[有点Over的上车姿势 :p]]></msg>";
		xml += "        <thumb>drawable/glass_thumb_3</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_paparazzi_0004</key>";
		xml += "        <title><![CDATA[睡相一]]></title>";
		xml += "        <level>9</level>";
		xml += "        <gold>1000</gold>";
		xml += "		<categoryOne>2</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>5</valueTwo>";
		xml += "        <msg><![CDATA[是不是太over了?]]></msg>";
		xml += "        <thumb>drawable/glass_thumb_4</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_paparazzi_0005</key>";
		xml += "        <title><![CDATA[睡相二]]></title>";
		xml += "        <level>12</level>";
		xml += "        <gold>1000</gold>";
		xml += "		<categoryOne>2</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>15</valueTwo>";
		xml += "        <msg><![CDATA[有没有穿内衣啊?]]></msg>";
		xml += "        <thumb>drawable/glass_thumb_5</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_paparazzi_0006</key>";
		xml += "        <title><![CDATA[伸展]]></title>";
		xml += "        <level>15</level>";
		xml += "        <gold>2000</gold>";
		xml += "		<categoryOne>4</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>8</categoryTwo>";
		xml += "		<valueTwo>5</valueTwo>";
		xml += "        <msg><![CDATA[一~二! 一~二!]]></msg>";
		xml += "        <thumb>drawable/glass_thumb_6</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_paparazzi_0003</key>";
		xml += "        <title><![CDATA[坐车二]]></title>";
		xml += "        <level>18</level>";
		xml += "        <gold>2000</gold>";
		xml += "		<categoryOne>4</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>8</categoryTwo>";
		xml += "		<valueTwo>20</valueTwo>";
		xml += "        <msg><![CDATA[Hi。ㄟ~不准看啦~]]></msg>";
		xml += "        <thumb>drawable/glass_thumb_7</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_paparazzi_0008</key>";
		xml += "        <title><![CDATA[跳绳一]]></title>";
		xml += "        <level>21</level>";
		xml += "        <gold>3000</gold>";
		xml += "		<categoryOne>4</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>35</valueTwo>";
		xml += "        <msg><![CDATA[哎呦ㄟ呀..弹～弹～]]></msg>";
		xml += "        <thumb>drawable/glass_thumb_8</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_paparazzi_0009</key>";
		xml += "        <title><![CDATA[跳绳二]]></title>";
		xml += "        <level>24</level>";
		xml += "        <gold>3000</gold>";
		xml += "		<categoryOne>4</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>8</categoryTwo>";
		xml += "		<valueTwo>20</valueTwo>";
		xml += "        <msg><![CDATA[这次，用这样角度…?]]></msg>";
		xml += "        <thumb>drawable/glass_thumb_9</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_paparazzi_0010</key>";
		xml += "        <title><![CDATA[泳衣]]></title>";
		xml += "        <level>27</level>";
		xml += "        <gold>3000</gold>";
		xml += "		<categoryOne>1</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>20</valueTwo>";
		xml += "        <msg><![CDATA[喔~我要流鼻血了]]></msg>";
		xml += "        <thumb>drawable/glass_thumb_10</thumb>";
		xml += "    </item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the story-event list of entries with a level, an event number, a title and a message.
	 * Unlike most other catalogs it has no stat, price or thumbnail tags. The levels run in
	 * strictly ascending order from 1 to 150, with no level used twice. The event numbers come
	 * from a small set (100, 200, 300, 600, 630, 640, 700, 900) and repeat across levels.
	 */
	@Override
	public final String getStoryEventsXml() {
		String xml = "";
		xml += "<items>";
		xml += "	<item>";
		xml += "	    <level>1</level>";
		// The event values are bare numbers with no meaning given in this class. Entries sharing a
		// number, such as the several 300 tips, share nothing else in the tags, so the number
		// alone groups them.
		xml += "	    <event>600</event>";
		xml += "	    <title><![CDATA[你好~]]></title>";
		xml += "	    <msg><![CDATA[你想知道怎么玩“口袋女孩”吗?<br>体验看看，升级超简单]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>2</level>";
		xml += "	    <event>900</event>";
		// A gift_code appears only on the entries with event 900, at levels 2, 42 and 74. All
		// three use the same code, 920001, and repeat the same title and message.
		xml += "		<gift_code>920001</gift_code>";
		xml += "	    <title><![CDATA[留言活动]]></title>";
		xml += "	    <msg><![CDATA[在Google Play留下评论，免费赠送100个爱心（无法重复领取）]]></msg>";
		// The trailing spaces after </item> are whitespace between elements and do not form part
		// of any entry.
		xml += "	</item>  ";
		xml += "	<item>";
		xml += "	    <level>3</level>";
		xml += "	    <event>300</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[升级时，会有很多不一样的事件~还可以解锁秘密影像，一定要看喔 ^^*]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>4</level>";
		xml += "	    <event>300</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		// The text inside CDATA may hold the markup-like <br> and stray characters without
		// affecting the XML structure. Only the sequence ]]> would end the section early.
		xml += "	    <msg><![CDATA[跟她约会觉得怎么样？开心吗? <br> 到等级100之前，每升4级可以跟她约会一次喔~]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>5</level>";
		xml += "	    <event>200</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[终于到她家了<br> 给她一个小小礼物吧 她很期待喔^^*]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>6</level>";
		xml += "	    <event>100</event>";
		xml += "	    <title><![CDATA[大学入学]]></title>";
		xml += "	    <msg><![CDATA[她考上大学了，穿你送的衣服去上课的话，她会很开心的]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>7</level>";
		xml += "	    <event>700</event>";
		xml += "	    <title><![CDATA[注意!!]]></title>";
		xml += "	    <msg><![CDATA[如果她过度疲劳或者无聊的话，会生病住院喔~ <br> 请随时确认她的状态~ ]]></msg>";
		xml += "	</item>	";
		xml += "	<item>";
		xml += "	    <level>8</level>";
		xml += "	    <event>640</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[想要Gold的话，擦窗户吧。薪水很不错喔~]]></msg>";
		xml += "	</item>";
		xml += "    <item>";
		xml += "	    <level>9</level>";
		xml += "	    <event>300</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[免费得到爱心的办法有两种，一个是升级（升级时，随机获得0~30个爱心） <Br> 另一个是透过免费加值获得的~.)]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>10</level>";
		xml += "	    <event>200</event>";
		xml += "	    <title><![CDATA[注意!!]]></title>";
		xml += "	    <msg><![CDATA[要看结局影片的话，智力、性感、清纯、可爱其中2个能力要超过1500才能观赏~]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>16</level>";
		xml += "	    <event>200</event>";
		xml += "	    <title><![CDATA[生日快乐]]></title>";
		xml += "	    <msg><![CDATA[今天是她的生日<br>什么礼物比较好呢? ]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>18</level>";
		xml += "	    <event>630</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[喜欢角色扮演吗? <br> “口袋女孩”里有6个不同角色的结局（护士、名模、主播等）。要不要看看啊?]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>26</level>";
		xml += "	    <event>630</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[今天天气很好。我想去外面吃饭~]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>30</level>";
		xml += "	    <event>100</event>";
		xml += "	    <title><![CDATA[祝贺大学毕业]]></title>";
		xml += "	    <msg><![CDATA[她毕业大学了。<br>送她一些毕业礼物怎么样?]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>34</level>";
		xml += "	    <event>200</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[这是秘密喔，嘘~<br>她很喜欢穿高跟鞋~ ^^:;.]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>40</level>";
		xml += "	    <event>630</event>";
		xml += "	    <title><![CDATA[情人节]]></title>";
		xml += "	    <msg><![CDATA['Oops…今天是情人节! 跟她吃一顿大餐吧。]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>42</level>";
		xml += "	    <event>900</event>";
		xml += "		<gift_code>920001</gift_code>";
		xml += "	    <title><![CDATA[留言活动]]></title>";
		xml += "	    <msg><![CDATA[在Google Play留下评论，免费赠送100个爱心（无法重复领取）]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>48</level>";
		xml += "	    <event>200</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[送她一个礼物如何? <br> 这样她才会更加爱你!]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>50</level>";
		xml += "	    <event>100</event>";
		xml += "	    <title><![CDATA[考上研究所]]></title>";
		xml += "	    <msg><![CDATA[她考上研究所了。<br> 为她庆祝一下吧。]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>51</level>";
		xml += "	    <event>200</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[送她一个礼物 她也会给你你想要的^^*]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>58</level>";
		xml += "	    <event>600</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[你真的喜欢她吗?<br> 那么就跟她一起玩吧~其实她很喜欢跟你玩 ^^*]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>60</level>";
		xml += "	    <event>100</event>";
		xml += "	    <title><![CDATA[100日纪念]]></title>";
		xml += "	    <msg><![CDATA[今天跟她在一起100天了。给她一个漂亮的礼物吧~]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>66</level>";
		xml += "	    <event>100</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[你看过她穿比基尼的样子吗? <br> 没看过？那一定看一下！]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>70</level>";
		xml += "	    <event>100</event>";
		xml += "	    <title><![CDATA[研究所毕业]]></title>";
		xml += "	    <msg><![CDATA[她已经读完研究所。<br>送她一个毕业礼物，好吗?]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>74</level>";
		xml += "	    <event>900</event>";
		xml += "		<gift_code>920001</gift_code>";
		xml += "        <title><![CDATA[留言活动]]></title>";
		xml += "	    <msg><![CDATA[在Google Play留下评论，免费赠送100个爱心（无法重复领取）]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>80</level>";
		xml += "	    <event>630</event>";
		xml += "	    <title><![CDATA[白色情人节]]></title>";
		xml += "	    <msg><![CDATA[今天是白色情人节! 送糖果给她吃吧。]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>82</level>";
		xml += "	    <event>200</event>";
		xml += "	    <title><![CDATA[恭喜恭喜!!]]></title>";
		xml += "	    <msg><![CDATA[今天接吻日！记得亲她一下！]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>90</level>";
		xml += "	    <event>700</event>";
		xml += "	    <title><![CDATA[Tip]]></title>";
		xml += "	    <msg><![CDATA[要看结局影片的话，智力、性感、清纯、可爱其中2个能力要超过1500才行喔~]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>100</level>";
		xml += "	    <event>100</event>";
		xml += "	    <title><![CDATA[第一天上班]]></title>";
		xml += "	    <msg><![CDATA[她今天第一次上班。给她一件衣服吧~]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>110</level>";
		xml += "	    <event>200</event>";
		xml += "	    <title><![CDATA[300日纪念]]></title>";
		xml += "	    <msg><![CDATA[今天跟她在一起300天了。给她一个漂亮的礼物~]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>130</level>";
		xml += "	    <event>100</event>";
		xml += "	    <title><![CDATA[庆祝升职]]></title>";
		xml += "	    <msg><![CDATA[她升职了.<br>她越来越漂亮了~]]></msg>";
		xml += "	</item>";
		xml += "	<item>";
		xml += "	    <level>150</level>";
		xml += "	    <event>200</event>";
		xml += "	    <title><![CDATA[1000日纪念]]></title>";
		xml += "	    <msg><![CDATA[今天跟她在一起1000天了。送给她一个漂亮的礼物吧~]]></msg>";
		xml += "	</item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the gift catalog of ten entries keyed m_gift_0001 to 0010. Eight unlock at level 1
	 * and the last two at level 2. Each entry has a cash price between 90 and 270 and raises two
	 * stats, naming a category and value for each. The gift_thumb numbers do not follow the key
	 * order: the fourth entry uses gift_thumb_10 and the fifth uses 9.
	 */
	@Override
	public final String getGiftItemsXml() {
		String xml = "";
		xml += "<items>";
		xml += "    <item>";
		xml += "        <key>m_gift_0001</key>";
		xml += "        <title><![CDATA[内裤]]></title>";
		xml += "        <level>1</level>";
		xml += "        <cash>190</cash>";
		xml += "        <msg><![CDATA[你知道我的size吗?]]></msg>";
		xml += "		<categoryOne>5</categoryOne>";
		xml += "		<valueOne>20</valueOne>";
		xml += "		<categoryTwo>6</categoryTwo>";
		xml += "		<valueTwo>20</valueTwo>";
		xml += "        <thumb>drawable/gift_thumb_1</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_gift_0002</key>";
		xml += "        <title><![CDATA[内衣]]></title>";
		xml += "        <level>1</level>";
		xml += "        <cash>190</cash>";
		xml += "        <msg><![CDATA[嗯，我的比较大一点~]]></msg>";
		xml += "		<categoryOne>5</categoryOne>";
		xml += "		<valueOne>20</valueOne>";
		xml += "		<categoryTwo>6</categoryTwo>";
		xml += "		<valueTwo>20</valueTwo>";
		xml += "        <thumb>drawable/gift_thumb_2</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_gift_0003</key>";
		xml += "        <title><![CDATA[瑜伽衣一]]></title>";
		xml += "        <level>1</level>";
		xml += "        <cash>220</cash>";
		xml += "        <msg><![CDATA[这个动作怎么样?]]></msg>";
		xml += "		<categoryOne>8</categoryOne>";
		xml += "		<valueOne>20</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>10</valueTwo>";
		xml += "        <thumb>drawable/gift_thumb_3</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_gift_0004</key>";
		xml += "        <title><![CDATA[瑜伽衣二]]></title>";
		xml += "        <level>1</level>";
		xml += "        <cash>220</cash>";
		xml += "        <msg><![CDATA[抬腿是我的强项~]]></msg>";
		xml += "		<categoryOne>5</categoryOne>";
		xml += "		<valueOne>20</valueOne>";
		xml += "		<categoryTwo>8</categoryTwo>";
		xml += "		<valueTwo>20</valueTwo>";
		xml += "        <thumb>drawable/gift_thumb_10</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_gift_0005</key>";
		xml += "        <title><![CDATA[项链]]></title>";
		xml += "        <level>1</level>";
		xml += "        <cash>90</cash>";
		xml += "        <msg><![CDATA[我超喜欢这个项链~!]]></msg>";
		xml += "		<categoryOne>8</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>5</valueTwo>";
		xml += "        <thumb>drawable/gift_thumb_9</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_gift_0006</key>";
		// This gift repeats the title of a food in the eat catalog, but the two are separate
		// entries. They have different keys (m_gift_0006 and m_game_eat_0002) and are priced in
		// cash rather than gold.
		xml += "        <title><![CDATA[香蕉]]></title>";
		xml += "        <level>1</level>";
		xml += "        <cash>130</cash>";
		xml += "        <msg><![CDATA[我喜欢吃香蕉^^。]]></msg>";
		xml += "		<categoryOne>6</categoryOne>";
		xml += "		<valueOne>5</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>10</valueTwo>";
		xml += "        <thumb>drawable/gift_thumb_4</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_gift_0007</key>";
		xml += "        <title><![CDATA[脚指甲油]]></title>";
		xml += "        <level>1</level>";
		xml += "        <cash>90</cash>";
		xml += "        <msg><![CDATA[我很适合粉红色吧]]></msg>";
		xml += "		<categoryOne>6</categoryOne>";
		xml += "		<valueOne>20</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>10</valueTwo>";
		xml += "        <thumb>drawable/gift_thumb_5</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_gift_0008</key>";
		xml += "        <title><![CDATA[手指甲油]]></title>";
		xml += "        <level>1</level>";
		xml += "        <cash>90</cash>";
		xml += "        <msg><![CDATA[我的手漂亮吗~？]]></msg>";
		xml += "		<categoryOne>8</categoryOne>";
		xml += "		<valueOne>20</valueOne>";
		xml += "		<categoryTwo>6</categoryTwo>";
		xml += "		<valueTwo>20</valueTwo>";
		xml += "        <thumb>drawable/gift_thumb_6</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_gift_0009</key>";
		xml += "        <title><![CDATA[红色口红]]></title>";
		xml += "        <level>2</level>";
		xml += "        <cash>220</cash>";
		xml += "        <msg><![CDATA[在看哪里啊？~]]></msg>";
		xml += "		<categoryOne>5</categoryOne>";
		xml += "		<valueOne>20</valueOne>";
		xml += "		<categoryTwo>6</categoryTwo>";
		xml += "		<valueTwo>20</valueTwo>";
		xml += "        <thumb>drawable/gift_thumb_7</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <key>m_gift_0010</key>";
		xml += "        <title><![CDATA[瑜伽衣三]]></title>";
		xml += "        <level>2</level>";
		xml += "        <cash>270</cash>";
		xml += "        <msg><![CDATA[好，跟我做做看，像这样~]]></msg>";
		xml += "		<categoryOne>5</categoryOne>";
		xml += "		<valueOne>20</valueOne>";
		xml += "		<categoryTwo>7</categoryTwo>";
		xml += "		<valueTwo>20</valueTwo>";
		xml += "        <thumb>drawable/gift_thumb_8</thumb>";
		xml += "    </item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the status store of five heart-priced entries, each with a category. Category 0 is
	 * the full reset of the four need stats and has no value tag. Categories 1 to 4 each raise the
	 * maximum of one of those stats (fatigue, hunger, boredom, dirtiness, matching the titles) by
	 * 100, at 150 hearts.
	 */
	@Override
	public final String getStatusResetStoreXml() {
		String xml = "";
		xml += "<items>";
		xml += "    <item>";
		xml += "        <title><![CDATA[所有的状态值归零]]></title>";
		// The dash wrapped in a white font keeps the second message line aligned with the first
		// while staying invisible on a white background. The price 200♥ is display text that
		// duplicates the <cash> tag.
		xml += "        <msg><![CDATA[ - 疲劳度,饥饿度,无聊度,<br> <font color='#ffffff'>-</font> 肮脏度归零。<br> - 贩卖价格 : <font color='#f96e8d'>200♥</font>]]></msg>";
		xml += "        <cash>200</cash>";
		xml += "        <category>0</category>";
		xml += "        <thumb>drawable/store_thumb_9</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[增加疲劳度最大值]]></title>";
		xml += "        <msg><![CDATA[ - 增加疲劳度最大值100。<br> <font color='#ffffff'>-</font> (最多300)<br> - 贩卖价格 : <font color='#f96e8d'>150♥</font>]]></msg>";
		xml += "        <cash>150</cash>";
		// The value 100 is the step per purchase, and the message states a cap of 300. No tag
		// holds the cap, so it appears only in the text.
		xml += "        <value>100</value>";
		xml += "        <category>1</category>";
		xml += "        <thumb>drawable/store_thumb_10</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[增加饥饿度最大值]]></title>";
		xml += "        <msg><![CDATA[ - 增加饥饿度最大值100。<br> <font color='#ffffff'>-</font> (最多300)<br> - 贩卖价格 : <font color='#f96e8d'>150♥</font>]]></msg>";
		xml += "        <cash>150</cash>";
		xml += "        <value>100</value>";
		xml += "        <category>2</category>";
		xml += "        <thumb>drawable/store_thumb_11</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[增加无聊度最大值]]></title>";
		xml += "        <msg><![CDATA[ - 增加无聊度最大值100。<br> <font color='#ffffff'>-</font> (最多300)<br> - 贩卖价格 : <font color='#f96e8d'>150♥</font>]]></msg>";
		xml += "        <cash>150</cash>";
		xml += "        <value>100</value>";
		xml += "        <category>3</category>";
		xml += "        <thumb>drawable/store_thumb_12</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[增加肮脏度最大值]]></title>";
		xml += "        <msg><![CDATA[ - 增加肮脏度最大值100。<br> <font color='#ffffff'>-</font> (최대300까지)<br> - 販賣價格 : <font color='#f96e8d'>150♥</font>]]></msg>";
		xml += "       	<cash>150</cash>";
		xml += "        <value>100</value>";
		xml += "        <category>4</category>";
		xml += "        <thumb>drawable/store_thumb_13</thumb>";
		xml += "    </item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the tool store of three heart-priced entries with categories 1, 2 and 3. Only the
	 * second and third carry a <value>, and the message above each value gives the before and
	 * after figures.
	 */
	@Override
	public final String getStoreToolsXml() {
		String xml = "";
		xml += "<items>";
		xml += "    <item>";
		xml += "        <title><![CDATA[望远镜]]></title>";
		xml += "        <msg><![CDATA[ - 她现在做什么呢？<br> <font color='#ffffff'>-</font> 偷偷看一下吧。<br> - 贩卖价格 : <font color='#f96e8d'>390♥</font>]]></msg>";
		xml += "        <cash>390</cash>";
		xml += "        <category>1</category>";
		xml += "        <thumb>drawable/store_thumb_14</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[时钟]]></title>";
		xml += "        <msg><![CDATA[ - 缩短得到Gold的时间<br> <font color='#ffffff'>-</font> (10秒->7秒)<br> - 贩卖价格 : <font color='#f96e8d'>980♥</font>]]></msg>";
		xml += "        <cash>980</cash>";
		// 7 is the new interval from the message's "10秒->7秒" (10 s to 7 s). The old figure of 10
		// is not stored in any tag here.
		xml += "        <value>7</value>";
		xml += "        <category>2</category>";
		xml += "        <thumb>drawable/store_thumb_15</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[黄金鹅]]></title>";
		xml += "        <msg><![CDATA[ - 把增加的Gold提升为500gold<br> <font color='#ffffff'>-</font> (10G->500G)<br> - 贩卖价格 : <font color='#f96e8d'>1980♥</font>]]></msg>";
		xml += "        <cash>1980</cash>";
		// 500 is the raised gold amount from the message's "10G->500G". As with the clock, only
		// the new figure appears as a tag.
		xml += "        <value>500</value>";
		xml += "        <category>3</category>";
		xml += "        <thumb>drawable/store_thumb_16</thumb>";
		xml += "    </item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the heart products sold for real money. Each has a title, an inAppId, a second id, a
	 * displayed price, the heart count as <value> and the price as <real>. Larger packs give more
	 * hearts per unit of price: 100/39 ≈ 2.6, 150/50 = 3, 1000/300 ≈ 3.3, 1800/500 = 3.6 and
	 * 5000/1150 ≈ 4.3.
	 */
	@Override
	public final String getHeartProductsXml() {
		String xml = "";
		xml += "<items>";
		xml += "    <item>";
		xml += "        <title><![CDATA[100爱心]]></title>";
		// The ids follow the pattern pocket1_cn_heart_ plus a three-digit number in document
		// order. The second id tag below is the same string with the pocket1_cn_ prefix dropped.
		xml += "        <inAppId>pocket1_cn_heart_001</inAppId>";
		xml += "        <inAppIdOlleh>heart_001</inAppIdOlleh>";
		xml += "        <msg><![CDATA[ - 购买爱心<br> - 贩卖价格 : <font color='#f96e8d'>39元</font>]]></msg>";
		xml += "        <value>100</value>";
		// <real> repeats the 39元 shown in the message, so the displayed price and this tag must be
		// changed together.
		xml += "        <real>39</real>";
		xml += "        <thumb>drawable/store_thumb_5</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[150爱心]]></title>";
		xml += "        <inAppId>pocket1_cn_heart_002</inAppId>";
		xml += "        <inAppIdOlleh>heart_002</inAppIdOlleh>";
		xml += "        <msg><![CDATA[ - 购买爱心<br> - 贩卖价格 : <font color='#f96e8d'>50元</font>]]></msg>";
		xml += "        <value>150</value>";
		xml += "        <real>50</real>";
		xml += "        <thumb>drawable/store_thumb_6</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[1,000爱心]]></title>";
		xml += "        <inAppId>pocket1_cn_heart_003</inAppId>";
		xml += "        <inAppIdOlleh>heart_003</inAppIdOlleh>";
		xml += "        <msg><![CDATA[ - 购买爱心<br> - 贩卖价格 : <font color='#f96e8d'>300元</font>]]></msg>";
		xml += "        <value>1000</value>";
		xml += "        <real>300</real>";
		xml += "        <thumb>drawable/store_thumb_7</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[1,800爱心]]></title>";
		xml += "        <inAppId>pocket1_cn_heart_004</inAppId>";
		xml += "        <inAppIdOlleh>heart_004</inAppIdOlleh>";
		xml += "        <msg><![CDATA[ - 购买爱心<br> - 贩卖价格 : <font color='#f96e8d'>500元</font>]]></msg>";
		xml += "        <value>1800</value>";
		xml += "        <real>500</real>";
		xml += "        <thumb>drawable/store_thumb_18</thumb>";
		xml += "    </item>";
		xml += "	    <item>";
		xml += "        <title><![CDATA[5,000爱心]]></title>";
		xml += "        <inAppId>pocket1_cn_heart_005</inAppId>";
		xml += "        <inAppIdOlleh>heart_005</inAppIdOlleh>";
		xml += "        <msg><![CDATA[ - 购买爱心<br> - 贩卖价格 : <font color='#f96e8d'>1150元</font>]]></msg>";
		xml += "        <value>5000</value>";
		xml += "        <real>1150</real>";
		xml += "        <thumb>drawable/store_thumb_8</thumb>";
		xml += "    </item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Builds the gold products, laid out like the heart products but giving gold. Gold per unit of
	 * price climbs steeply with pack size: 10000/39 ≈ 256, 14000/50 = 280, 60000/150 = 400,
	 * 300000/500 = 600 and 1800000/1000 = 1800. The <value> amounts go past the range of a short
	 * but fit well within an int.
	 */
	@Override
	public final String getGoldProductsXml() {
		String xml = "";
		xml += "<items>";
		xml += "    <item>";
		xml += "        <title><![CDATA[10,000Gold]]></title>";
		xml += "        <inAppId>pocket1_cn_gold_001</inAppId>";
		xml += "        <inAppIdOlleh>gold_001</inAppIdOlleh>";
		xml += "        <msg><![CDATA[ - 购买Gold。<br> - 贩卖价格 : <font color='#f96e8d'>39元</font>]]></msg>";
		xml += "        <value>10000</value>";
		xml += "        <real>39</real>";
		xml += "        <thumb>drawable/store_thumb_1</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[14,000Gold]]></title>";
		xml += "        <inAppId>pocket1_cn_gold_002</inAppId>";
		xml += "        <inAppIdOlleh>gold_002</inAppIdOlleh>";
		xml += "        <msg><![CDATA[ - 购买Gold。<br> - 贩卖价格 : <font color='#f96e8d'>50元</font>]]></msg>";
		xml += "        <value>14000</value>";
		xml += "        <real>50</real>";
		xml += "        <thumb>drawable/store_thumb_2</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[60,000Gold]]></title>";
		xml += "        <inAppId>pocket1_cn_gold_003</inAppId>";
		xml += "        <inAppIdOlleh>gold_003</inAppIdOlleh>";
		xml += "        <msg><![CDATA[ - 购买Gold。<br> - 贩卖价格 : <font color='#f96e8d'>150元</font>]]></msg>";
		xml += "        <value>60000</value>";
		xml += "        <real>150</real>";
		xml += "        <thumb>drawable/store_thumb_3</thumb>";
		xml += "    </item>";
		xml += "    <item>";
		xml += "        <title><![CDATA[300,000Gold]]></title>";
		xml += "        <inAppId>pocket1_cn_gold_004</inAppId>";
		xml += "        <inAppIdOlleh>gold_004</inAppIdOlleh>";
		xml += "        <msg><![CDATA[ - 购买Gold。<br> - 贩卖价格 : <font color='#f96e8d'>500元</font>]]></msg>";
		xml += "        <value>300000</value>";
		xml += "        <real>500</real>";
		xml += "        <thumb>drawable/store_thumb_19</thumb>";
		xml += "    </item>";
		xml += "	<item>";
		xml += "        <title><![CDATA[1,800,000Gold]]></title>";
		xml += "        <inAppId>pocket1_cn_gold_005</inAppId>";
		xml += "        <inAppIdOlleh>gold_005</inAppIdOlleh>";
		// The message shows the price with a thousands separator ("1,000元"), while <real> holds
		// the bare 1000. Code that reads the price should use the tag, not the text.
		xml += "        <msg><![CDATA[ - 購買Gold。<br> - 販賣價格 : <font color='#f96e8d'>1,000元</font>]]></msg>";
		xml += "        <value>1800000</value>";
		xml += "        <real>1000</real>";
		xml += "        <thumb>drawable/store_thumb_4</thumb>";
		xml += "    </item>";
		xml += "</items>";
		return new String(xml);
	}

	/**
	 * Returns a one-entry catalog for the single purchase that unlocks the videos. It has only a
	 * title, an inAppId and a real price of 1150, with no message, value or thumbnail tags.
	 */
	@Override
	public final String getMovieUnlockXml() {
		String xml = "";
		xml += "<items>";
		xml += "	<item>";
		xml += "		<title><![CDATA[购买所有影像]]></title>";
		xml += "		<inAppId>pocket1_cn_buy_all_movie_001</inAppId>";
		xml += "		<real>1150</real>";
		xml += "	</item>";
		xml += "</items>";
		return new String(xml);
	}
	
	/**
	 * Returns a one-entry catalog for the paid hospital discharge, shaped like the video-unlock
	 * product. It has a title, an inAppId and a real price of 50, with nothing else.
	 */
	@Override
	public final String getReviveProductXml() {
		String xml = "";
		xml += "<items>";
		xml += "	<item>";
		xml += "		<title><![CDATA[出院]]></title>";
		xml += "		<inAppId>pocket1_cn_revival_001</inAppId>";
		xml += "		<real>50</real>";
		xml += "	</item>";
		xml += "</items>";
		return new String(xml);
	}	
}
