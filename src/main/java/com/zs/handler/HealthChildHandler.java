package com.zs.handler;

import com.zs.dataBean.DirectoryBean;

import java.util.List;

/**
 * Reads the entries of a section the same way as the home list.
 */
public class HealthChildHandler extends HealthHomeHandler {

	public HealthChildHandler(List<DirectoryBean> list, String dirname) {
		super(list, dirname);
	}
}
