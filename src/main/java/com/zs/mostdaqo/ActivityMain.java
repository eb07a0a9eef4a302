/*
 * Lists the top-level entries of a bundled directory XML and passes a tapped entry on to
 * OtherActivity. onCreate calls showChild with the root node name. showChild runs ReadXmlHome,
 * which parses the resource through HealthHomeHandler, and buildSimpleAdapter then turns each
 * DirectoryBean into a row. Each row's icon id comes from getHomeImage, which matches the bean's
 * image name against the fixed table built by HomeImageList. A tap finishes this screen and starts
 * OtherActivity with the node name, the root as back node and the XML path, using one of three
 * random transitions. The back key opens a confirmation dialog instead of leaving at once.
 */
package com.zs.mostdaqo;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zs.constant.Contact;
import com.zs.dataBean.DirectoryBean;
import com.zs.handler.HealthHomeHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

public class ActivityMain extends ListActivity {
	/**
	 * Entries from the latest showChild call; currpage then holds the first entry's name.
	 */
	private List<DirectoryBean> dirList = null;
	public String title_name = null;
	String currDirlevel = "0";
	String currpage = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// 设置列表的分割线
		getListView().setDividerHeight(0);
		getListView().setDivider(null);
		// 不现实滚动条
		getListView().setVerticalScrollBarEnabled(false);
		// Loads the children of the root node; if parsing yields none, no adapter is set and the
		// list stays empty.
		showChild(Contact.xmlDir, Contact.homePage);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Each item is a row map built in buildSimpleAdapter, so the directory_name key is
		// present.
		title_name = ((HashMap<String, Object>) l.getItemAtPosition(position))
				.get("directory_name").toString();
		Intent intent = new Intent(this, OtherActivity.class);
		intent.putExtra("backNode", Contact.homePage);
		intent.putExtra("showNode", title_name);
		intent.putExtra("xmlDir", Contact.xmlDir);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Finishing first drops this screen from the back stack; later screens return here by
		// starting it anew.
		finish();
		this.startActivity(intent);
		// 如果SDK版本5以上的设置动画效果
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			// Math.random() is in [0, 1), so random is 1, 2 or 3; e.g. 0.99 gives 3.97, cast to 3.
			int random = (int) (Math.random() * 3 + 1);
			// overridePendingTransition only takes effect when called right after startActivity or
			// finish, which is why it follows them.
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
			}
		}
	}

	/**
	 * Scans the table from HomeImageList for an entry whose name equals qname and returns its
	 * drawable id. A later match overwrites an earlier one, and 0 comes back when nothing matches,
	 * e.g. an image name of "abc" gives 0. The table is rebuilt on every call, so every row builds
	 * a new list.
	 */
	private int getHomeImage(String qname) {
		int imgrs = 0;
		List<HashMap<String, Object>> rslist = HomeImageList();
		Iterator<HashMap<String, Object>> iterator = rslist.iterator();
		while (iterator.hasNext()) {
			HashMap<String, Object> Info = iterator.next();
			String sname = (String) Info.get("name");
			if (sname.equals(qname)) {
				imgrs = Integer.valueOf(Info.get("image").toString());
			}
		}
		return imgrs;
	}

	/**
	 * Fixed table from image names to drawable resource ids, one map per row with the keys name
	 * and image.
	 */
	private List<HashMap<String, Object>> HomeImageList() {
		List<HashMap<String, Object>> imglist = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("name", "shqs");
		map.put("image", R.drawable.shqs);
		imglist.add(map);
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("name", "tyqs");
		map1.put("image", R.drawable.tyqs);
		imglist.add(map1);
		HashMap<String, Object> map2 = new HashMap<String, Object>();
		map2.put("name", "ylqqs");
		map2.put("image", R.drawable.ylqqs);
		imglist.add(map2);
		HashMap<String, Object> map3 = new HashMap<String, Object>();
		map3.put("name", "zjqs");
		map3.put("image", R.drawable.zjqs);
		imglist.add(map3);

		HashMap<String, Object> map4 = new HashMap<String, Object>();
		map4.put("name", "qt");
		map4.put("image", R.drawable.qt);
		imglist.add(map4);

		imglist.add(map4);
		return imglist;
	}

	private SimpleAdapter buildSimpleAdapter(List<DirectoryBean> dataBean) {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		Iterator<DirectoryBean> iterator = dataBean.iterator();
		while (iterator.hasNext()) {
			DirectoryBean Info = iterator.next();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("directory_name", Info.getDirectory_name());
			// getImg must not return null here, since toString on it would throw and abort the
			// whole adapter build.
			map.put("img", Info.getImg().toString());

			String imgname = Info.getImg();
			// 根据图片名得到image的ID
			map.put("image", getHomeImage(imgname));
			list.add(map);
		}
		// Only directory_name and image are bound to views; img stays in the map for code that
		// reads the item.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,
				R.layout.show, new String[] { "directory_name", "image" },
				new int[] { R.id.directory_nameId, R.id.directory_ImgId });
		return simpleAdapter;
	}

	/**
	 * Returns false without touching the current adapter when the node has no entries, so the
	 * previous list keeps showing.
	 */
	public boolean showChild(String xml, String dirname) {
		// xml 解析
		dirList = ReadXmlHome(xml, dirname);
		if (dirList.size() == 0) {
			return false;
		} else {
			SimpleAdapter simpleAdapter = buildSimpleAdapter(dirList);
			setListAdapter(simpleAdapter);
			currpage = dirList.get(0).getDirectory_name();
			return true;
		}
	}

	/**
	 * Opens the XML through the class loader and lets HealthHomeHandler add DirectoryBean items
	 * for dirname to info while parsing. Any failure, such as a missing resource or bad XML, is
	 * printed, and whatever was added so far is returned; the result may be empty but is never
	 * null. try-with-resources accepts a null stream from a missing resource, but parse then
	 * throws, and that lands in the catch.
	 */
	private List<DirectoryBean> ReadXmlHome(String xml, String dirname) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		List<DirectoryBean> info = new ArrayList<DirectoryBean>();
		try (InputStream inputStream = this.getClassLoader()
				.getResourceAsStream(xml)) {
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			HealthHomeHandler healHandler = new HealthHomeHandler(info, dirname);
			xmlreader.setContentHandler(healHandler);
			parser.parse(inputStream, healHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Only the back key is intercepted; other keys keep the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 点返回键时;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ShowMessageDialog();
			// 由对话框决定是否退出
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Request code that onActivityResult checks for.
	 */
	static final int REQUEST_CODE = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK from that request closes this screen too.
		if (requestCode == REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				this.finish();
			}
		}
	}

	/**
	 * Both buttons dismiss the dialog; only the positive one also finishes the activity.
	 */
	protected void ShowMessageDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.alert_dialog_two_buttons_title);
		builder.setPositiveButton(R.string.alert_dialog_ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				});
		builder.setNegativeButton(R.string.alert_dialog_cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.create().show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
