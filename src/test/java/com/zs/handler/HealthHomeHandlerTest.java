/*
 * Parses the catalogue resource at Contact.xmlDir with a fresh HealthHomeHandler for each query,
 * and checks the beans it collects, flattened to name|img|url strings.
 */
package com.zs.handler;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.zs.constant.Contact;
import com.zs.dataBean.DirectoryBean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

public class HealthHomeHandlerTest {
	private static List<String> children(String node) throws Exception {
		List<DirectoryBean> beans = new ArrayList<DirectoryBean>();
		SAXParserFactory.newInstance().newSAXParser().parse(
				HealthHomeHandlerTest.class.getClassLoader().getResourceAsStream(Contact.xmlDir),
				new HealthHomeHandler(beans, node));
		List<String> names = new ArrayList<String>();
		for (DirectoryBean bean : beans) {
			// A missing attribute comes back as null and would print as "null", so the expected 饮食
			// entry ending in "|" means its url attribute is present but empty.
			names.add(bean.getDirectory_name() + "|" + bean.getImg() + "|" + bean.getUrl());
		}
		return names;
	}

	@Test
	public void readsDirectChildrenOnlyInFileOrder() throws Exception {
		String img = "android.resource://com.zs.mostdaqo/drawable/shqs";
		assertEquals(asList("饮食|" + img + "|", "睡眠|" + img + "|jk/jk4.htm"),
				children("生活常识"));
		assertEquals(5, children(Contact.homePage).size());
		// An unknown name never sets foundDepth, so no bean is added.
		assertEquals(asList(), children("不存在"));
	}
}
