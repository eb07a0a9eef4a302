/*
 * Shows one page in a `WebView` by loading `Contact.baseUrl` plus the file name passed in
 * `webViewFile`, with JavaScript on and font size 18. The previous and next buttons parse the page
 * number out of the file name, step it by one and load the new file, stopping at page 1 and before
 * `Contact.Num_Html`. Pressing back returns the extras this screen was started with to the caller
 * as `RESULT_OK`.
 */
package com.zs.mostdaqo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zs.constant.Contact;

public class WebViewActivity extends Activity 
{
	static final int RESULT_BACK = 1;
	static final int StoreRequest_Ok = 1;
	WebView wv = null;
	TextView title_back = null;
	Button prebtn,nextbtn;
	TextView store_html = null; //收藏
	/**
	 * Relative page file now shown; the page buttons rewrite it so later steps start from the new
	 * page.
	 */
	public  String fileName =null;
	String  endUrl=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题

		setContentView(R.layout.web_view_show);
		
		wv = findViewById(R.id.webvShowId);
		prebtn= findViewById(R.id.previousbutton);
		nextbtn= findViewById(R.id.nextbutton);

		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setDefaultFontSize(18);
		
		Bundle extras = getIntent().getExtras(); // 获取setIntent()中传过来的信息
		if (extras != null) 
		{
			fileName = extras.getString("webViewFile");
			// Nothing is loaded when the intent has no extras.
			endUrl=Contact.baseUrl+fileName;
			wv.loadUrl(endUrl);
		} 
		
		prebtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				// 从文件名中取出页号，加载前一页
				String old_htm=fileName.substring(fileName.indexOf("/")*2+1, fileName.lastIndexOf("."));
				int new_htm=Integer.parseInt(old_htm)-1;
				String old_htm_name=fileName.substring(0, fileName.indexOf("/")*2+1);
				// Stepping back from page 1 gives 0, so the current page stays and a toast is
				// shown.
				if(new_htm==0)
				{
					Toast.makeText(WebViewActivity.this, "已经到第一页", Toast.LENGTH_SHORT).show();
				}else
				{
					String new_htm_file=old_htm_name+new_htm+".htm";
					fileName=new_htm_file;
					endUrl=Contact.baseUrl+new_htm_file;
					wv.loadUrl(endUrl);
				}
				
			}});
		
		nextbtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
			// 从文件名中取出页号，加载后一页
			String old_htm=fileName.substring(fileName.indexOf("/")*2+1, fileName.lastIndexOf("."));
			int new_htm=Integer.parseInt(old_htm)+1;
			String old_htm_name=fileName.substring(0, fileName.indexOf("/")*2+1);
			// The page equal to `Contact.Num_Html` is never loaded, so the highest page reached
			// this way is one below it.
			if(new_htm==Contact.Num_Html)
			{
				Toast.makeText(WebViewActivity.this, "已经到最后一页", Toast.LENGTH_SHORT).show();
			}else
			{
				String new_htm_file=old_htm_name+new_htm+".htm";
				fileName=new_htm_file;
				endUrl=Contact.baseUrl+new_htm_file;
				wv.loadUrl(endUrl);
			}
				
			}});
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Bundle extras = getIntent().getExtras();
			if (extras != null) 
			{
				Intent intent = new Intent();
				// The original extras are returned unchanged so the caller can rebuild the list
				// level it passed in.
				intent.putExtras(extras);
				setResult(RESULT_OK, intent);
				finish();
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
}
