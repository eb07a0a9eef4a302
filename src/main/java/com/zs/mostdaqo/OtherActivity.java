/*
 * Shows the children of one directory node and moves deeper, back or home through the same XML.
 * onCreate reads showNode, backNode, webViewFile and xmlDir from the intent, and showChildMessage
 * either lists the node's children, parsed by HealthChildHandler, or opens WebViewActivity for a
 * result when the node has none. A tapped row hands its name and url to OtherActivitySec. The back
 * key and back button restart ActivityMain when the parent is the root, and otherwise open
 * OtherActivitySec on the parent. getParentNode finds the parent by a recursive search from the
 * root. currpage, backpage, xmlDir and webViewfile are shared by all these paths and are reset
 * from a WebViewActivity result.
 */
package com.zs.mostdaqo;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zs.constant.Contact;
import com.zs.dataBean.DirectoryBean;
import com.zs.handler.HealthChildHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

public class OtherActivity extends ListActivity {
	private List<DirectoryBean> dirList = null;
	/**
	 * File name passed on as the webViewFile extra; it comes from the incoming intent and is
	 * replaced by the url of a tapped row.
	 */
	private String webViewfile = null;
	public String title_name = null;
	/**
	 * Name of the parent node. Back handling calls equals on it, so it must not be null; it stays
	 * empty when the intent had no extras, and a missing backNode extra would make it null.
	 */
	String backpage = "";
	String currpage = "";
	/**
	 * Sent as the backCount extra on back navigation; nothing in this class changes it from 0.
	 */
	int backCount = 0;
	int pageCount = 0;
	private TextView topTitle_msg;
	private String xmlDir = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature has to be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.child_layout);
		topTitle_msg = findViewById(R.id.homeMsgTitleId);
		findViewById(R.id.backbutton).setOnClickListener(new backListener());
		findViewById(R.id.homebutton).setOnClickListener(new toHomeListener());

		// 设置列表的分割线
		getListView().setDividerHeight(0);
		getListView().setDivider(null);
		// 不现实滚动条
		getListView().setVerticalScrollBarEnabled(false);
		// Without extras nothing is parsed and the list stays empty.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			currpage = bundle.getString("showNode");
			backpage = bundle.getString("backNode");
			webViewfile = bundle.getString("webViewFile");
			xmlDir = bundle.getString("xmlDir");
			/* xml 解析,显示子界面信息 */
			showChildMessage(currpage, xmlDir);
		}
	}

	/**
	 * Depth-first search from currNode for the node that lists queryNode as a direct child. If
	 * currNode's own children include it, currNode is returned; otherwise each child that has
	 * children is searched in order and the first non-null answer wins. Null means not found, or
	 * currNode has no children. Example: home has child A and A has child B; getParentNode(home,
	 * B) finds no B under home, recurses into A, finds B there and returns A. Every getChild call
	 * parses the whole XML again.
	 */
	private String getParentNode(String currNode, String queryNode) {
		String parentNode = null;
		boolean queryState = false;
		List<DirectoryBean> dirList = getChild(xmlDir, currNode);
		if (dirList != null) {
			Iterator<DirectoryBean> iterator1 = dirList.iterator();
			while (iterator1.hasNext()) {
				DirectoryBean dbInfo = iterator1.next();
				if (dbInfo.getDirectory_name().equals(queryNode)) {
					queryState = true;
					break;
				}
			}
			if (queryState == true) {
				parentNode = currNode;
				return parentNode;
			} else {
				Iterator<DirectoryBean> iterator = dirList.iterator();
				while (iterator.hasNext()) {
					DirectoryBean dbInfo = iterator.next();
					String tempcn = dbInfo.getDirectory_name();
					if (getChild(xmlDir, tempcn) == null) {
						continue;
					} else {
						String qr = getParentNode(tempcn, queryNode);
						if (qr != null) {
							parentNode = qr;
							break;
						}
					}
				}
				return parentNode;
			}
		}
		return null;
	}

	/**
	 * Turns an empty result into null, which getParentNode relies on to tell leaf nodes apart.
	 */
	public List<DirectoryBean> getChild(String xml, String dirname) {
		// xml 解析
		List<DirectoryBean> childList = ReadXmlChild(xml, dirname);
		if (childList.size() == 0) {
			return null;
		} else {
			return childList;
		}
	}

	/**
	 * A node with children is listed and its name shown as the title. A node with none is treated
	 * as a leaf: WebViewActivity is started for a result with showNode set to backpage, that
	 * node's parent from the root as backNode, and the current file name.
	 */
	private void showChildMessage(String currpage, String xmlDir) {

		// 显示子界面
		boolean showResult = showChild(xmlDir, currpage);
		if (showResult == true) {
			topTitle_msg.setText(currpage);
		} else {
			// 已经运行到了业务最底端，接下来转到匹配的WebViewActivity页面；
			Intent intent = new Intent(this, WebViewActivity.class);
			// Null when backpage is not found under the root.
			intent.putExtra("backNode", getParentNode(Contact.homePage,
					backpage));
			intent.putExtra("showNode", backpage);
			intent.putExtra("webViewFile", webViewfile);
			intent.putExtra("xmlDir", xmlDir);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivityForResult(intent, REQUEST_CODE);
			overridePending();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Row maps here carry directory_name, img and url; url must not be null, since toString is
		// called on it.
		HashMap<String, Object> map = (HashMap<String, Object>) l
				.getItemAtPosition(position);
		title_name = map.get("directory_name").toString();
		webViewfile = map.get("url").toString();

		Intent intent = new Intent(this, OtherActivitySec.class);
		intent.putExtra("backNode", currpage);
		intent.putExtra("showNode", title_name);
		intent.putExtra("webViewFile", webViewfile);
		intent.putExtra("xmlDir", xmlDir);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Finishing before starting leaves no copy of this screen underneath; the next screen gets
		// currpage as its back node.
		finish();
		this.startActivity(intent);
		overridePending();
	}

	/**
	 * Picks one of four transitions at random on API 5 and above; it only takes effect right after
	 * startActivity or finish, so every caller invokes it just after them.
	 */
	private void overridePending() {
		// 如果SDK版本5以上的设置动画效果
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			// random is 1 to 4: Math.random() is in [0, 1), so 0.5 gives 3.0, cast to 3.
			int random = (int) (Math.random() * 4 + 1);
			switch (random) {
			case 1:
				overridePendingTransition(R.layout.push_up_in,
						R.layout.push_up_out);
				break;
			case 2:
				overridePendingTransition(R.layout.zoom_in, R.layout.zoom_out);
				break;
			case 3:
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;
			case 4:
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				break;
			}
		}
	}

	private SimpleAdapter buildSimpleAdapter(List<DirectoryBean> dataBean) {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		Iterator<DirectoryBean> iterator = dataBean.iterator();
		while (iterator.hasNext()) {
			DirectoryBean Info = iterator.next();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("directory_name", Info.getDirectory_name());
			map.put("img", Info.getImg());
			map.put("url", Info.getUrl());
			list.add(map);
		}
		// The img value is bound to the ImageView as given; SimpleAdapter treats a string there as
		// a resource id if it parses as an int, otherwise as a URI.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,
				R.layout.child_show, new String[] { "directory_name", "img" },
				new int[] { R.id.directory_ChildId, R.id.childImgId });
		return simpleAdapter;
	}

	/**
	 * Returns false and keeps the current adapter when dirname has no children; showChildMessage
	 * uses that false to switch to WebViewActivity.
	 */
	public boolean showChild(String xml, String dirname) {
		// xml 解析
		dirList = ReadXmlChild(xml, dirname);
		if (dirList.size() == 0) {
			return false;
		} else {
			SimpleAdapter simpleAdapter = buildSimpleAdapter(dirList);
			setListAdapter(simpleAdapter);
			return true;
		}
	}

	/**
	 * HealthChildHandler adds the entries for dirname to info while parsing; any exception is
	 * printed and the partial list returned, never null.
	 */
	private List<DirectoryBean> ReadXmlChild(String xml, String dirname) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		List<DirectoryBean> info = new ArrayList<DirectoryBean>();
		try (InputStream inputStream = this.getClassLoader()
				.getResourceAsStream(xml)) {
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			HealthChildHandler healHandler = new HealthChildHandler(info,
					dirname);
			xmlreader.setContentHandler(healHandler);
			parser.parse(inputStream, healHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	static final int REQUEST_CODE = 0;
	/**
	 * RESULT_FIRST_USER is the first result code Android leaves free for app use.
	 */
	static final int RESULT_BACK = RESULT_FIRST_USER;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK reply must carry an Intent, since getExtras is called on it; the returned
		// node is then shown, and a leaf would open WebViewActivity again.
		if (requestCode == REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					currpage = bundle.getString("showNode");
					backpage = bundle.getString("backNode");
					xmlDir = bundle.getString("xmlDir");
					showChildMessage(currpage, xmlDir);
				}
			}
		}
	}

	/**
	 * Every key returns false and super is not called; only the back key triggers navigation.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A parent equal to the root means the previous level is the top list, so ActivityMain
			// is restarted; otherwise OtherActivitySec shows backpage with its own parent found
			// from the root.
			if (backpage.equals(Contact.homePage)) {
				Intent intent = new Intent(this, ActivityMain.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				this.startActivity(intent);
				overridePending();
			} else {
				Intent intent = new Intent(this, OtherActivitySec.class);
				intent.putExtra("backNode", getParentNode(Contact.homePage, backpage));
				intent.putExtra("showNode", backpage);
				intent.putExtra("xmlDir", xmlDir);
				intent.putExtra("backCount", backCount);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				this.startActivity(intent);
				overridePending();
			}
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Goes straight back to the top list from any depth, finishing this screen.
	 */
	class toHomeListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(OtherActivity.this, ActivityMain.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			OtherActivity.this.startActivity(intent);
			overridePending();
		}
	}

	/**
	 * Same navigation as the back key in onKeyDown.
	 */
	class backListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (backpage.equals(Contact.homePage)) {
				Intent intent = new Intent(OtherActivity.this,
						ActivityMain.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				OtherActivity.this.startActivity(intent);
				overridePending();
			} else {
				Intent intent = new Intent(OtherActivity.this,
						OtherActivitySec.class);
				intent.putExtra("backNode", getParentNode(Contact.homePage, backpage));
				intent.putExtra("showNode", backpage);
				intent.putExtra("xmlDir", xmlDir);
				intent.putExtra("backCount", backCount);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				OtherActivity.this.startActivity(intent);
				overridePending();
			}
		}
	}
}
