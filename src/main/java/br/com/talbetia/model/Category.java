/*
 * Describes a category by name, slug, URL and description, plus an array of Link. Setters return
 * this for chaining. Nothing checks that the slug or url match the name, and the links array is
 * kept as passed in.
 */
package br.com.talbetia.model;

public class Category {
	private String name;
	private String slug;
	private String url;
	private String description;
	private Link[] links;

	public Category setName(String name) {
		this.name = name;
		return this;
	}

	public Category setLinks(Link[] links) {
		this.links = links;
		return this;
	}

	public String getName() {
		return name;
	}

	public Category setSlug(String slug) {
		this.slug = slug;
		return this;
	}

	public String getSlug() {
		return slug;
	}

	public Category setUrl(String url) {
		this.url = url;
		return this;
	}

	public String getUrl() {
		return url;
	}

	public Category setDescription(String description) {
		this.description = description;
		return this;
	}

	public String getDescription() {
		return description;
	}
	
	public Link[] getLinks() {
		return links;
	}
}
