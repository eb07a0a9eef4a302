/*
 * SAX handler that counts element depth, remembers the depth of the first open element whose name
 * attribute equals dirname, and appends a DirectoryBean for each element exactly one level below
 * that element.
 */
package com.zs.handler;

import com.zs.dataBean.DirectoryBean;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Adds to the list one bean for each direct child of the node named dirname, in file order.
 */
public class HealthHomeHandler extends DefaultHandler {
	private List<DirectoryBean> list;
	private String dirname;
	// 当前元素的深度；找到的节点的深度，未找到时为-1
	private int depth = 0;
	private int foundDepth = -1;

	public HealthHomeHandler(List<DirectoryBean> list, String dirname) {
		this.list = list;
		this.dirname = dirname;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		depth++;
		String name = attributes.getValue("name");
		if (foundDepth == -1 && dirname.equals(name)) {
			foundDepth = depth;
		} else if (foundDepth != -1 && depth == foundDepth + 1) {
			list.add(new DirectoryBean(name, attributes.getValue("img"),
					attributes.getValue("url")));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// This check runs before depth drops, so only the matched element's own end tag clears
		// foundDepth, which lets a later element with the same name match again.
		if (depth == foundDepth) {
			foundDepth = -1;
		}
		depth--;
	}
}
