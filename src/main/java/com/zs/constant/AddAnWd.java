/*
 * A LinearLayout subclass that only hands its Context to the parent constructor.
 */
package com.zs.constant;

import android.content.Context;
import android.widget.LinearLayout;

public class AddAnWd extends LinearLayout{
	/*
	 * 添加自定义控件 
	 */
	public AddAnWd(Context context) {
		super(context);
	}
}
