package com.zs.dataBean;

/**
 * One node of the catalogue: its name, its image and the page it opens.
 */
public class DirectoryBean {
	private String directory_name;
	private String img;
	private String url;

	public DirectoryBean(String directory_name, String img, String url) {
		this.directory_name = directory_name;
		this.img = img;
		this.url = url;
	}

	public String getDirectory_name() {
		return directory_name;
	}

	public String getImg() {
		return img;
	}

	public String getUrl() {
		return url;
	}
}
