/*
 * Lets the user browse one level of a section tree read from an XML resource on the class path
 * (`xmlDir`) and open the matching web page when a section has no children. `onCreate` reads the
 * current node (`showNode`), its parent (`backNode`), the page file and `xmlDir` from the intent,
 * then `showChildMessage` fills the list or hands off to `WebViewActivity`. Tapping an item,
 * pressing back or pressing the back button each finish this screen and start the next one with
 * the same set of extras. `getParentNode` walks the tree from `Contact.homePage` to rebuild the
 * parent of a node when moving up a level.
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
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

public class OtherActivitySec extends ListActivity 
{
	public static final int ITEM0 = 1;
	public static final int ITEM1 = 2;
	static final int REQUEST_CODE = 0;
	static final int RESULT_BACK = 1;
	/**
	 * Children of the section now listed; `showChild` replaces it on every call.
	 */
	private List<DirectoryBean> dirList=null;
	private TextView topTitle_msg;
	private String webViewfile=null;	  //当前显示的节的htm5文件的名字；
	public  String title_name=null;		  //当前要显示的节的名字；
	String  currDirlevel="0";			  //当前要显示的节的层；
	/**
	 * Name of the node one level above `currpage`; when it equals `Contact.homePage`, going back
	 * leads to `ActivityMain` instead of another level.
	 */
	String backpage="";
	/**
	 * Name of the section whose children are listed; also shown as the title bar text.
	 */
	String currpage="";
	int backCount=0;
	int pageCount=0;
	/**
	 * Class-path resource name of the XML tree; every outgoing intent forwards it so the next
	 * screen reads the same file.
	 */
	private String xmlDir=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
		setContentView(R.layout.child_layout);
		


		getListView().setDividerHeight(0); 
		getListView().setDivider(null);
		getListView().setVerticalScrollBarEnabled(false);
		
		topTitle_msg = findViewById(R.id.homeMsgTitleId); //获取主界面标题的TextView；
		findViewById(R.id.backbutton).setOnClickListener(new backListener());
		findViewById(R.id.homebutton).setOnClickListener(new toHomeListener());
		
		// Without extras nothing is parsed and the list stays empty.
		Bundle extras = getIntent().getExtras(); 
		if(extras!=null)
		{
			backpage=extras.getString("backNode");
			currpage=extras.getString("showNode");
			webViewfile=extras.getString("webViewFile");
			xmlDir=extras.getString("xmlDir");
			showChildMessage(currpage,xmlDir);
		}	
	}
	
	private void showChildMessage(String currpage,String xml)
	{
		// `showChild` returns true only when the section has at least one child and an adapter was
		// set.
		boolean showResult=showChild(xml,currpage) ;
		if(showResult)
		{
			topTitle_msg.setText(currpage);//设置标题栏的显示文字；
		}		
		else
		{
			// 没有子节点时显示该节的网页内容
			Intent intent = new Intent(this,WebViewActivity.class);
			// The parent of `backpage` and `backpage` itself are sent, so the extras that
			// `WebViewActivity` returns on back make `onActivityResult` list the level that holds
			// this section.
			intent.putExtra("backNode", getParentNode(Contact.homePage,backpage));
			
			intent.putExtra("showNode", backpage);
			intent.putExtra("webViewFile", webViewfile);
			intent.putExtra("xmlDir", xmlDir);
			intent.putExtra("topTitle_msg", currpage);
			intent
			.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Started for a result so `onActivityResult` can redraw the list when the page is
			// closed.
			startActivityForResult(intent, REQUEST_CODE);
			overridePending();
			}
	}
	//处理用户的点击事件
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		backCount=0;
		// Each row is the map built in `buildSimpleAdapter`, so the `directory_name` and `url`
		// keys are always present.
		HashMap<String, Object> map =(HashMap<String, Object>)l.getItemAtPosition(position);
		title_name=map.get("directory_name").toString();
		webViewfile=map.get("url").toString();

		Intent intent = new Intent(this,OtherActivity.class);
		intent.putExtra("backNode", currpage);
		intent.putExtra("showNode", title_name);
		intent.putExtra("webViewFile", webViewfile);
		intent.putExtra("xmlDir", xmlDir);	
		intent
		.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// This screen is finished first; the tapped node becomes `showNode` and the current node
		// becomes `backNode` for the new screen.
		finish();
		startActivity(intent);
		overridePending();
	}


	private void overridePending() {
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ECLAIR){
			// `Math.random()*4` lies in [0,4), so adding 1 and truncating gives 1 to 4, e.g. 0.6
			// gives 3.4, which becomes 3, the fade pair.
			int random = (int)(Math.random()*4+1);
			switch(random){
				case 1:
					overridePendingTransition(R.layout.push_up_in, R.layout.push_up_out);
					break;
				case 2:
					overridePendingTransition(R.layout.zoom_in, R.layout.zoom_out);
					break;
				case 3:
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					break;
				case 4:
					overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
					break;
				default:
					break;
			}
		}
	}
	//通过递归取父节点
	private String getParentNode(String currNode,String queryNode) 
	{
		 String parentNode=null;
		 boolean queryState=false;
		 // Depth-first search: for a tree home to A to B, a call with home and B finds no B under
		 // home, recurses into A, finds B there and returns A.
		 List<DirectoryBean> dirList = getChild(xmlDir,currNode);
		 if(dirList!=null)
		 {
			for (DirectoryBean dbInfo : dirList)
			{
				if(dbInfo.getDirectory_name().equals(queryNode)) 
				{
					queryState=true;
					break;
				}	
			}
			// Only children that have children of their own are searched, because `getChild`
			// returns null for leaves.
			if(!queryState)
			{
				for (DirectoryBean dbInfo : dirList)
				{  
						String tempcn=dbInfo.getDirectory_name();	
						if(getChild(xmlDir,tempcn)==null)
							continue;
						String backqr=getParentNode(tempcn,queryNode);
						if(backqr!=null)
						{
							parentNode=backqr;
							return parentNode;
						}							
				}
			}
			else
			{
				parentNode=currNode;
				return parentNode;
			}
		 }
		 else
			 return null;
		// Reached when no subtree under `currNode` contains `queryNode`, so the result is null.
		return parentNode;
	}
	
	
	
//获取title的子节点信息，没有子节点时返回null；
	public List<DirectoryBean> getChild(String xml,String dirname)
	{
		List<DirectoryBean> childList = ReadXmlChild(xml,dirname);
		// An empty list becomes null, which `getParentNode` uses to tell leaves from branches.
		if(childList.size()==0)
		{
			return null;
		}			
		return childList;
	}
	
	//将childList放进适配器，ListView就显示了里面的内容
		private SimpleAdapter buildSimpleAdapter(List<DirectoryBean> dataBean) 
		{
			List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
			
			for (DirectoryBean Info : dataBean) 
			{
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("directory_name", Info.getDirectory_name());
				// `url` is not bound to a view but is stored so `onListItemClick` can read the
				// page file back from the row.
				map.put("img", Info.getImg().toString());
				map.put("url", Info.getUrl().toString());
				data.add(map);
			}

			SimpleAdapter adapter = new SimpleAdapter(this, data,
					R.layout.child_show, 
					new String[] {"directory_name","img"},
					new int[] {R.id.directory_ChildId,R.id.childImgId});
			return adapter;
		}
		//显示主界面的ListView的子节点；
		public boolean showChild(String xml,String dirname) 
		{
			
		// The parse result is stored in the field as well as used for the adapter.
		dirList = ReadXmlChild(xml,dirname);
		if (dirList.size() == 0) 
		{
			return false; 
		} 
		else 
		{
			SimpleAdapter adapter=buildSimpleAdapter(dirList);
			setListAdapter(adapter);					
		}
		return true;
		}
	
//从Xml文件中读取某节的信息
	private List<DirectoryBean> ReadXmlChild(String xml,String dirname)
	{
	  //创建一个解析xml的工厂对象
		SAXParserFactory spf = SAXParserFactory.newInstance();
	  //解析xml	
		List<DirectoryBean> c_info = new ArrayList<DirectoryBean>();
	   // The resource is closed by try-with-resources; any parse or I/O exception is printed and
	   // whatever `c_info` holds by then (possibly empty) is returned, which callers treat as no
	   // children.
	   try (InputStream inputStream = getClassLoader().getResourceAsStream(xml))
	   {
		    //获得解析xml的对象
		    SAXParser parser = spf.newSAXParser();
		    //获得读取xml的对象
		    XMLReader xmlreader = parser.getXMLReader();
		    //创建出解析xml的对象
		    HealthChildHandler healHandler=new HealthChildHandler(c_info,dirname);
		    //设置解析器去解析xml
		    xmlreader.setContentHandler(healHandler);
		    parser.parse(inputStream, healHandler);
	 }
	 catch (Exception e)
	 {
		    e.printStackTrace();
	 }	
		return c_info;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE) 
		{
			// `WebViewActivity` sends `RESULT_OK` on back with the extras it was started with, so
			// `showNode` here is the level that was passed to it.
			if (resultCode == RESULT_OK)
			{
				Bundle extras = data.getExtras();
				if (extras != null) 
				{
					currpage = extras.getString("showNode");
					backpage=extras.getString("backNode");
					xmlDir=extras.getString("xmlDir");
					showChildMessage(currpage,xmlDir);
				}
		}
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			// Moves up one level: home goes to `ActivityMain`; otherwise the parent level is
			// reopened, and its own parent is recomputed from the XML tree.
			if(backpage.equals(Contact.homePage))
			{
				Intent intent = new Intent(OtherActivitySec.this,
							ActivityMain.class);
				intent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);
				overridePending();
			}				
			else
			{
				Intent intent = new Intent(OtherActivitySec.this,
							OtherActivity.class);
				intent.putExtra("backNode", getParentNode(Contact.homePage,backpage));  //当前节页面的后退节点的显示
				intent.putExtra("showNode", backpage);                   //当前节点
				intent.putExtra("xmlDir", xmlDir); 
				intent.putExtra("backCount", backCount); 
				intent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);
				overridePending();
				}						
		}
		// Returns false for every key, the back key included, after the navigation above.
		return false;
	}
	//设置导航按钮的监听类；
	class backListener implements View.OnClickListener 
	{
		public void onClick(View v) 
		{
			// Same navigation as the back key, except that the current page file is also
			// forwarded.
			if(backpage.equals(Contact.homePage))
			{
				Intent intent = new Intent(OtherActivitySec.this,
							ActivityMain.class);
				intent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);
				overridePending();
			}				
			else
			{
				Intent intent = new Intent(OtherActivitySec.this,
							OtherActivity.class);
				intent.putExtra("backNode", getParentNode(Contact.homePage,backpage));//当前节页面的后退节点的显示
				intent.putExtra("showNode", backpage);//当前节点
				intent.putExtra("webViewFile", webViewfile);
				intent.putExtra("xmlDir", xmlDir);
				intent.putExtra("backCount", backCount); 
				intent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);
				overridePending();
				}		
		}
	}
	class toHomeListener implements View.OnClickListener 
	{
		public void onClick(View v) 
		{
			Intent intent = new Intent(OtherActivitySec.this,
					ActivityMain.class);
			// Returning home finishes this screen and clears any activities above `ActivityMain`
			// in the task.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(intent);
			overridePending();
		}
	}
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();

	}
	
}
