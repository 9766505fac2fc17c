/*
 * Describes one catalog book with identity, pricing, classification and media fields. Every setter
 * returns this, so a Book can be built in one chained expression. Fields use wrapper types
 * (Integer, Boolean, BigDecimal), so each starts null, and null means not set rather than zero or
 * false. Arrays are stored and returned as the same objects, so writing into an array returned by
 * a getter changes the Book.
 */
package br.com.talbetia.model;

import java.math.BigDecimal;

public class Book {
	private String id;
	private String title;
	private String author;
	private String publisher;
	private String isbn;
	/**
	 * Contributors are Node objects, each of which may point to a parent Node.
	 */
	private Node[] contributors;
	private Category[] categories;
	private Tag[] tags;
	/**
	 * Exact decimal amounts. Nothing relates price to listPrice, so any pair of values is stored
	 * as given.
	 */
	private BigDecimal price;
	private BigDecimal listPrice;
	private Integer pages;
	private String language;
	private String format;
	private Integer edition;
	private String coverUrl;
	private String summary;
	private Attachment[] attachments;
	private Integer year;
	/**
	 * available and free are independent Booleans that may be null. Unboxing a getter's result
	 * straight into boolean throws NullPointerException while the field is unset.
	 */
	private Boolean available;
	private Boolean free;
	private String[] keywords;

	/**
	 * Setter order does not matter, since each writes a single field and returns the same
	 * instance.
	 */
	public Book setAvailable(Boolean available) {
		this.available = available;
		return this;
	}

	public Book setPages(Integer pages) {
		this.pages = pages;
		return this;
	}

	public Book setId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * BigDecimal is immutable, so other code holding the same value cannot change this price
	 * through it.
	 */
	public Book setPrice(BigDecimal price) {
		this.price = price;
		return this;
	}

	public Book setContributors(Node[] contributors) {
		this.contributors = contributors;
		return this;
	}

	public Book setTags(Tag[] tags) {
		this.tags = tags;
		return this;
	}

	public Book setCategories(Category[] categories) {
		this.categories = categories;
		return this;
	}

	public Book setAttachments(Attachment[] attachments) {
		this.attachments = attachments;
		return this;
	}

	public Book setKeywords(String[] keywords) {
		this.keywords = keywords;
		return this;
	}

	public String getId() {
		return id;
	}

	public Book setFree(Boolean free) {
		this.free = free;
		return this;
	}

	public Book setEdition(Integer edition) {
		this.edition = edition;
		return this;
	}

	public Book setTitle(String title) {
		this.title = title;
		return this;
	}

	public Book setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public Book setYear(Integer year) {
		this.year = year;
		return this;
	}

	public Book setAuthor(String author) {
		this.author = author;
		return this;
	}

	public String getAuthor() {
		return author;
	}

	public Book setPublisher(String publisher) {
		this.publisher = publisher;
		return this;
	}

	public String getPublisher() {
		return publisher;
	}

	public Book setIsbn(String isbn) {
		this.isbn = isbn;
		return this;
	}

	public String getIsbn() {
		return isbn;
	}

	public Book setLanguage(String language) {
		this.language = language;
		return this;
	}

	public Node[] getContributors() {
		return contributors;
	}

	public Book setFormat(String format) {
		this.format = format;
		return this;
	}

	public Category[] getCategories() {
		return categories;
	}

	public Book setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
		return this;
	}

	public Tag[] getTags() {
		return tags;
	}

	public Book setSummary(String summary) {
		this.summary = summary;
		return this;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public Integer getPages() {
		return pages;
	}

	public String getLanguage() {
		return language;
	}

	public String getFormat() {
		return format;
	}

	public Integer getEdition() {
		return edition;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public String getSummary() {
		return summary;
	}

	public Attachment[] getAttachments() {
		return attachments;
	}

	public Integer getYear() {
		return year;
	}

	public Boolean getAvailable() {
		return available;
	}

	public Boolean getFree() {
		return free;
	}

	public String[] getKeywords() {
		return keywords;
	}
}
