/*
 * Holds the descriptive data of one listed media item: text such as name, title, url and path, the
 * icon and preview bitmaps, a tag array, and integer size, duration and position values. Every
 * string field starts as an empty string and every int as 0, while icon, preview and tags start as
 * null, so readers must null-check those three but not the strings. Setters are protected, so only
 * this package or subclasses can fill an item, while getters are a mix of public and protected.
 */
package com.cyvenia.splitmysides;

import android.graphics.Bitmap;

public class ItemInfo {

	/**
	 * Null until setIcon runs; getIcon returns this same Bitmap reference.
	 */
	private Bitmap icon = null;
	public Bitmap getIcon() {
		return icon;
	}
	protected void setIcon(Bitmap icon) {
		this.icon = icon;
	}
	
	private String name = "";
	protected void setName(String name) {
		this.name = name;
	}
	
	/**
	 * setTags and getTags store and hand out the same array reference, so changing the array
	 * elsewhere after setTags also changes what this item reports.
	 */
	private String[] tags = null;
	protected void setTags(String[] tags) {
		this.tags = tags;
	}
	
	/**
	 * Written by setPosition; this class has no getter that reads it back.
	 */
	private int position = 0;
	protected void setPosition(int position) {
		this.position = position;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Width and height default to 0, which is also a possible real value, so a 0 cannot tell an
	 * unset size from a zero one.
	 */
	private int width = 0;
	private int height = 0;
	private Bitmap preview = null;
	private String thumb = "";
	private String mime = "";
	private String encoding = "";
	private String codec = "";
	/**
	 * Duration and score share the same 0 default; duration has both accessors, set and read
	 * through protected methods.
	 */
	private int duration = 0;
	private int score = 0;
	
	
	protected void setWidth(int width) {
		this.width = width;
	}
	
	protected void setPreview(Bitmap preview) {
		this.preview = preview;
	}
	
	/**
	 * Has only protected accessors, so unlike name or path it cannot be read from outside the
	 * package or subclasses.
	 */
	private String url = "";
	protected void setUrl(String url) {
		this.url = url;
	}
	
	protected String getUrl() {
		return url;
	}
	
	protected void setHeight(int height) {
		this.height = height;
	}
	
	private String description = "";
	protected void setDescription(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		return description;
	}	
	
	private String title = "";				
	protected void setTitle(String title) {
		this.title = title;
	}	
	
	protected void setDuration(int duration) {
		this.duration = duration;
	}	
	
	protected String getTitle() {
		return title;
	}	
	
	private String subtitle = "";	
	protected void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	protected String getSubtitle() {
		return subtitle;
	}
	
	private String category = "";
	protected void setCategory(String category) {
		this.category = category;
	}
	
	public String getCategory() {
		return category;
	}	
	
	private String author = "";
	protected void setAuthor(String author) {
		this.author = author;
	}
	
	protected String getAuthor() {
		return author;
	}
	
	private String label = "";
	protected void setLabel(String label) {
		this.label = label;
	}
	public String getLabel() {
		return label;
	}
	
	private String path = "";
	protected void setPath(String path) {
		this.path = path;
	}
	public String getPath() {
		return path;
	}
	
	/**
	 * The fields from here on that have only a setter, such as fileName, source, note, cover and
	 * extraInfo, cannot be read back through this class.
	 */
	private String fileName = "";
	protected void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public String[] getTags() {
		return tags;
	}
	
	private String source = "";				
	protected void setSource(String source) {
		this.source = source;
	}
	
	private String genre = "";
	protected String getGenre() {
		return genre;
	}
	
	private String note = "";
	protected void setNote(String note) {
		this.note = note;
	}
	
	private String info = "";	
	protected String getInfo() {
		return info;
	}
	protected void setGenre(String genre) {
		this.genre = genre;
	}	
	
	protected int getWidth() {
		return width;
	}
	
	private String cover = "";
	protected void setCover(String cover) {
		this.cover = cover;
	}
	
	protected int getHeight() {
		return height;
	}
	
	/**
	 * Region, language and format, like mime, encoding, codec and score above, keep their empty or
	 * zero defaults unless code inside this class changes them.
	 */
	private String region = "";
	private String language = "";
	private String format = "";	
	
	private String extraInfo = "";				
	protected void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}
	
	protected Bitmap getPreview() {
		return preview;
	}
	
	protected void setInfo(String info) {
		this.info = info;
	}	
	
	protected String getThumb() {
		return thumb;
	}	
	
	protected void setThumb(String thumb) {
		this.thumb = thumb;
	}	
	
	protected int getDuration() {
		return duration;
	}
	
	protected void setMime(String mime) {
		this.mime = mime;
	}	
}
