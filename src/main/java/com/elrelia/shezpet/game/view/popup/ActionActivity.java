/*
 * Shows a grid of action items for one stage category and applies the chosen item's effects.
 * onCreate reads the category from the launching intent's "type" extra, sets the title and screen
 * tracking, parses that category's XML from ContentFetcher into ActionItem objects and hands them
 * to ActionAdapter, with clicks going to ActionItemClickListener. canAfford checks gold against an
 * item's price, buildEffect writes one stat change to ConditionStore and returns it as a
 * StatChange, and startStudy queues those records on PendingQueue before starting
 * VideoViewActivity. When a started activity returns, onActivityResult may store experience and
 * gold, then closes this screen.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.common.util.Analytics;
import com.common.util.DeviceChecker;
import com.common.util.LayoutScaler;
import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.base.BaseActivity;
import com.elrelia.shezpet.s1.util.RegionFlags;
import com.elrelia.shezpet.s1.util.Region;
import com.elrelia.shezpet.s1.data.StatChange;
import com.elrelia.shezpet.s1.data.ActionItem;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.PendingQueue;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.xmldata.ContentFetcher;
import com.elrelia.shezpet.s1.view.VideoViewActivity;
import com.elrelia.shezpet.s1.view.adapter.ActionAdapter;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ActionActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Request code whose results onActivityResult reads for "exp" and "gold" extras; the launches
	 * in this class use secondCode instead.
	 */
	private final int firstCode = 1;
	/**
	 * Request code used by startAction and startStudy; for it onActivityResult only finishes.
	 */
	private final int secondCode = 2;
	
	/**
	 * Holds the R.id of the button that opened this screen, or -1 when the "type" extra is
	 * missing; it picks both the title and the XML source.
	 */
	int stageType = 0;
	ArrayList<ActionItem> items = null;
	private GridView gridView = null;
	
	public ActionActivity(){
		this.items = null;
		this.gridView = null;
	}
	
	/**@func 엑션 페이지의 아이템들을 리스트뷰 형태로 구성하여 출력한다.
	 * @param savedInstanceState 저장된 자료 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action);

		stageType = this.getIntent().getIntExtra("type", -1);
		ImageButton btnExit = (ImageButton)this.findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);
		
		gridView = (GridView)findViewById(R.id.grid);
		
		TextView txtTitle = null;
		// A type matching none of the cases leaves the layout's title text unchanged and tracks no
		// screen.
		switch(stageType) {
		case R.id.btnPlay:
			Analytics.trackScreen(this, "MAIN/STAGE/ACTION/PLAY");
			txtTitle = (TextView) this.findViewById(R.id.txtTitle);
			txtTitle.setText(this.getString(R.string.play_title));
			break;
		case R.id.btnStudy:
			Analytics.trackScreen(this, "MAIN/STAGE/ACTION/STUDY");
			txtTitle = (TextView) this.findViewById(R.id.txtTitle);
			txtTitle.setText(this.getString(R.string.study_title));
			break;
		case R.id.btnWash:
			Analytics.trackScreen(this, "MAIN/STAGE/ACTION/WASH");
			txtTitle = (TextView) this.findViewById(R.id.txtTitle);
			txtTitle.setText(this.getString(R.string.wash_title));
			break;
		case R.id.btnEat:
			Analytics.trackScreen(this, "MAIN/STAGE/ACTION/EAT");
			txtTitle = (TextView) this.findViewById(R.id.txtTitle);
			txtTitle.setText(this.getString(R.string.eat_title));
			break;
		case R.id.btnWork:
			Analytics.trackScreen(this, "MAIN/STAGE/ACTION/WORK");
			txtTitle = (TextView) this.findViewById(R.id.txtTitle);
			txtTitle.setText(this.getString(R.string.work_title));
			break;
		case R.id.btnRest:
			Analytics.trackScreen(this, "MAIN/STAGE/ACTION/REST");
			txtTitle = (TextView) this.findViewById(R.id.txtTitle);
			txtTitle.setText(this.getString(R.string.rest_title));
			break;
		}

		ContentFetcher fetcher;
		ActionItem item = null;
		items = new ArrayList<ActionItem>();
		try {
			
			fetcher = ContentFetcher.forRegion(Region.getRegion());
			
			XmlPullParser parser = null;
	        try {
	            
	            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	            factory.setNamespaceAware(true);                
	            parser = factory.newPullParser();

	            
	            // Each case feeds one category's XML string to the parser, using the same button
	            // ids as the title switch so title and content agree.
	            switch(stageType){
	            
	            case R.id.btnPlay:
	            	parser.setInput(  new StringReader(fetcher.getPlayActionsXml()));
	            	break;
	            case R.id.btnStudy:
	            	parser.setInput(  new StringReader(fetcher.getStudyActionsXml()));
	            	break;
	            case R.id.btnWash:
		           	parser.setInput(  new StringReader(fetcher.getWashActionsXml()));
		           	break;
	            case R.id.btnEat:
		           	parser.setInput(  new StringReader(fetcher.getEatItemsXml()));
		           	break;
	            case R.id.btnWork:
	            	parser.setInput(  new StringReader(fetcher.getServiceJobsXml()));
	            	break;
	            case R.id.btnRest:
		           	parser.setInput(  new StringReader(fetcher.getRestActionsXml()));
		           	break; 
	            }

	        } catch (XmlPullParserException e) {
	            e.printStackTrace();
	        }
 					        
	        // Walks events one at a time: an item start tag creates a fresh ActionItem, child tags
	        // fill its fields, and the item end tag appends it, so
	        // <item><title>A</title><gold>30</gold></item> yields one item with title A and gold
	        // 30.
	        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
	            if (parser.getEventType() == XmlPullParser.START_TAG) {

	                if ( parser.getName().equals("item") ) {
	                	item = new ActionItem();
	                }
	                if ( parser.getName().equals("title") ) {
                    	// nextText leaves the parser on the child's end tag, which the END_TAG
                    	// branch ignores because its name is not "item".
                    	item.title = parser.nextText();
                    }
	                if ( parser.getName().equals("key") ) {
                    	item.key = parser.nextText();
                    }
                    if ( parser.getName().equals("msg") ) {
                    	item.message = parser.nextText();
                    }
	                if ( parser.getName().equals("thumb") ) {
                    	item.thumb = parser.nextText();
                    }
                    if ( parser.getName().equals("gold") ) {
                    	// Integer.parseInt throws on non-numeric text; the outer catch then ends
                    	// parsing, keeping only items whose closing tag was already reached.
                    	item.gold = Integer.parseInt(parser.nextText());
                    }
	                if ( parser.getName().equals("plusValue") ) {
                    	item.plusValue = Integer.parseInt(parser.nextText());
                    }
	                if ( parser.getName().equals("minusValue") ) {
                    	item.minusValue = Integer.parseInt(parser.nextText());
                    }
	                if ( parser.getName().equals("plusCategory") ) {
                    	// plusCategory and minusCategory hold the category codes that buildEffect
                    	// switches on (1 to 9); plusValue and minusValue hold the amounts for them.
                    	item.plusCategory = Integer.parseInt(parser.nextText());
                    }
	                if ( parser.getName().equals("minusCategory") ) {
                    	item.minusCategory = Integer.parseInt(parser.nextText());
                    }
	                if ( parser.getName().equals("time") ) {
                    	item.time = Integer.parseInt(parser.nextText());
                    }
            
	            } else if(parser.getEventType()==XmlPullParser.END_TAG){

	            	if ( parser.getName().equals("item") ) {
	                	items.add(item);
	                }
	                            	
	            }

	            parser.next();
	        }
						
		} catch (Throwable e) {
			// Any failure while fetching or parsing is logged, and the grid is still built from
			// whatever items were collected, possibly none.
			Log.e("ROOEX", e.getMessage());
		}
		
		// Fewer than three items get the shorter grid: 2 items use 340 scaled by LayoutScaler, 3
		// or more use 500.
		if(items.size()<3)
			gridView.getLayoutParams().height = LayoutScaler.scale(340, this);
		else
			gridView.getLayoutParams().height = LayoutScaler.scale(500, this);
		
		ActionAdapter adapter = new ActionAdapter(this, items);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this.itemClickListener);
		gridView.setSelector(R.drawable.selector);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		}
	
	/**@func 엑션 페이지의 아이템좌판을 선택한 이벤트 처리를 구현한다. */
	AdapterView.OnItemClickListener itemClickListener = new ActionItemClickListener(this);

	/**@func 선택된 항목의 효과를 펫 상태에 적용하고 적용 내역을 돌려준다. */
	final StatChange buildEffect(int index, int value){

		// Codes 1 to 4 go to the need setters and 5 to 9 to the trait and mood setters; any other
		// code, such as 0, changes nothing yet still returns a record. For example buildEffect(2,
		// 10) calls ConditionStore.addHunger(this, 10) and returns category 2, amount 10.
		StatChange data = new StatChange();
		
		switch(index){
		//////////////////////////////////////////////////////////////////////////////////////////
		///////*****         Need                  *****//////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////////////////////
		case 1:
			ConditionStore.addTried(this, value);
			break;
		case 2:
			ConditionStore.addHunger(this, value);
			break;
		case 4:
			ConditionStore.addDirty(this, value);
			break;
		case 3:
			ConditionStore.addBoring(this, value);
			break;
		//////////////////////////////////////////////////////////////////////////////////////////
		///////*****         TRAIT                  *****//////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////////////////////
		case 5:
			ConditionStore.addValueSmart(this, value);
			break;
		case 6:
			ConditionStore.addValueSexy(this, value);
			break;
		case 8:
			ConditionStore.addValueCute(this, value);
			break;
		case 7:
			ConditionStore.addValuePure(this, value);
			break;
		case 9:
			ConditionStore.addMood(this, value);
			break;
		}
		
		data.category = index;
		data.amount = value;
		return data;
	}

	/**@func 지정된 동영상을 재생한다.
	 * @param movie 재생할 동영상 키 */
	void startAction(String movie) {
		// Uses request code 2, so the result closes this screen without storing exp or gold.
		Intent intent = new Intent(this, VideoViewActivity.class);
		intent.putExtra("movie", movie);
		startActivityForResult(intent, secondCode);
	}

	/**@func 보유 골드가 아이템 가격 이상인지 검사한다. 부족하면 안내 다이얼로그를 띄운다.
	 * @param info 선택된 아이템
	 * @return 골드가 충분한지 여부 */
	boolean canAfford(ActionItem info) {
		// The item's gold is its price; equal gold is enough.
		if (GoldStore.getGold(this) < info.gold) {
			// No gold is deducted here; on shortage the dialog offers yes and no buttons, plus a
			// third only when RegionFlags.isAllowedRegion() is true.
			AlertDialogBuilder dialog = new AlertDialogBuilder(this);
			dialog.setTitleText(getString(R.string.msg_50));
			dialog.setMessage(Html.fromHtml(getString(R.string.msg_47)).toString());
			dialog.setPositiveButton(R.drawable.style_subpage_btn_yes, new StoreLaunchClickListener(this));
			dialog.setNegativeButton(R.drawable.style_subpage_btn_no, new ActionDismissClickListener(this));
			if (RegionFlags.isAllowedRegion()) {
				dialog.setNeutralButton(new ActionAdDismissClickListener(this));
			}
			dialog.create().show();
			return false;
		}
		return true;
	}

	/**@func 선택된 아이템의 효과를 적용하고 해당 동영상을 재생한다.
	 * 레벨이 이전과 같으면 10% 확률로 보너스 동영상과 추가 효과가 적용된다.
	 * @param info 선택된 아이템 */
	void startStudy(ActionItem info) {
		String key = info.key;
		int category = info.plusCategory;
		int level = LevelStore.getLevel(this);
		// The stored level is read before saveLevel overwrites it with the current one; reversing
		// these calls would make the two always equal.
		int savedLevel = LevelStore.getSavedLevel(this);
		LevelStore.saveLevel(this, level);
		
		String movie;
		// An unchanged level gives the bonus one time in ten: Math.random() * 10 truncates to 0
		// through 9 and only 9 selects it. The bonus plays key + "0" and adds 15, so key "run"
		// with plusValue 5 plays "run0" with +20 instead of "run1" with +5. A changed level always
		// gets the bonus.
		if (level == savedLevel) {
			if ((int) (Math.random() * 10.0) != 9) {
				movie = key + "1";
				// buildEffect changes ConditionStore at once; PendingQueue receives only the
				// returned record.
				PendingQueue.getInstance().add(buildEffect(info.plusCategory, info.plusValue));
			} else {
				movie = key + "0";
				PendingQueue.getInstance().add(buildEffect(info.plusCategory, info.plusValue + 15));
			}
		} else {
			movie = key + "0";
			PendingQueue.getInstance().add(buildEffect(info.plusCategory, info.plusValue + 15));
		}
		// The minus effect is applied whichever movie was picked.
		PendingQueue.getInstance().add(buildEffect(info.minusCategory, info.minusValue));
		
		Log.d("ROOEX", "movie : " + movie);
		Log.d("ROOEX", "category : " + category);
		
		Intent intent = new Intent(this, VideoViewActivity.class);
		intent.putExtra("movie", movie);
		// The extra carries plusCategory, not minusCategory.
		intent.putExtra("category", category);
		startActivityForResult(intent, secondCode);
	}

	/**@func 엑션 결과로 받은 경험치와 골드를 저장한 후 종료한다.
	 * @param requestCode 액티비티 요청코드
	 * @param resultCode 액티비티 결과코드
	 * @param intent 결과 자료 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		super.onActivityResult(requestCode, resultCode, intent);
		
		// A null intent or another request code skips the rewards; -1 stands for an absent extra.
		if(intent != null && requestCode == firstCode){
			
			int exp = intent.getIntExtra("exp", -1);
			if(exp != -1)
				LevelStore.addExp(this, exp);
			
			int gold = intent.getIntExtra("gold", -1);
			if(gold != -1)
				GoldStore.addGold(this, gold);
		}
		
		// Finishes on every result, cancelled ones included, so returning from a movie also closes
		// this screen.
		this.finish();
	}
	
	/**@func 엑션 페이지의 통계 추적을 중지한다. */
	@Override
	public void onStop(){
		super.onStop();
		Analytics.activityStop(this);
	}

	/**@func 엑션 페이지의 통계 추적을 시작한다. */
	@Override
	protected void onStart() {
		super.onStart();
		Analytics.activityStart(this);
	}

	/**@func 엑션 페이지의 클릭 이벤트 처리를 한다.
	 * @param view 클릭한 객체 */
	@Override
	public void onClick(View view) {
		
		// Every click plays the sound first; only btnExit has an action, and its finish() falls
		// through to a plain break.
		SoundManager.getInstance().playSound(this, R.raw.click);

		switch(view.getId()) {
		case R.id.btnExit: finish(); 
		default:
			break;
	    }
	}

	/**@func 엑션 페이지의 윈도우에 포커스가 있는지 검사한다.(이 부분에서 현재 앱의 중단 여부를 검사함.)
	 * @param hasFocus 윈도우 포커스 유무 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);
		
		// Checked on each focus gain, so a blocked device gets a toast and the screen closes
		// whenever it returns to the front.
		if(hasFocus && DeviceChecker.isBlocked()){
			Toast.makeText(this, getString(R.string.msg_45), Toast.LENGTH_SHORT).show();
		    finish();
		}
	}

	/**@func 엑션 페이지의 백버튼 이벤트 처리함.*/
	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
}
