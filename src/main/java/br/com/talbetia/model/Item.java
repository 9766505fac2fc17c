/*
 * Describes one item by title, author, price, availability, digital flag, format, ISBN, publisher,
 * language, cover URL and one Detail, with setters that return this. Basket holds Items as its
 * lines and Purchase holds one as its payment. It implements Serializable, so every non-null field
 * must itself be serializable when an Item is written; String, BigDecimal and Boolean are.
 */
package br.com.talbetia.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class Item implements Serializable {
	private String title;
	private String author;
	private BigDecimal price;
	/**
	 * Both Booleans start null, so a test such as if (item.getDigital()) throws
	 * NullPointerException until the value is set.
	 */
	private Boolean available;
	private Boolean digital;
	private String format;
	private String isbn;
	private String publisher;
	private String language;
	/**
	 * Holds a single Detail object, and getDetails returns that same instance.
	 */
	private Detail details;
	private String coverUrl;

	public Item setDetails(Detail details) {
		this.details = details;
		return this;
	}

	public Item setAvailable(Boolean available) {
		this.available = available;
		return this;
	}

	public Item setTitle(String title) {
		this.title = title;
		return this;
	}

	public Item setPrice(BigDecimal price) {
		this.price = price;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public Item setDigital(Boolean digital) {
		this.digital = digital;
		return this;
	}

	public Item setAuthor(String author) {
		this.author = author;
		return this;
	}

	public String getAuthor() {
		return author;
	}

	public Item setFormat(String format) {
		this.format = format;
		return this;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public Item setIsbn(String isbn) {
		this.isbn = isbn;
		return this;
	}

	public Boolean getAvailable() {
		return available;
	}

	public Item setPublisher(String publisher) {
		this.publisher = publisher;
		return this;
	}

	public Boolean getDigital() {
		return digital;
	}

	public Item setLanguage(String language) {
		this.language = language;
		return this;
	}

	public String getFormat() {
		return format;
	}

	public Item setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
		return this;
	}

	public String getIsbn() {
		return isbn;
	}

	public String getPublisher() {
		return publisher;
	}

	public String getLanguage() {
		return language;
	}

	public Detail getDetails() {
		return details;
	}

	public String getCoverUrl() {
		return coverUrl;
	}
}
