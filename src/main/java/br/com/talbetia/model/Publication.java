package br.com.talbetia.model;

public class Publication {
    private String title;
    private String subtitle;
    private String author;
    /**
     * Boolean wrapper in which null means unknown, distinct from false; check for null before
     * unboxing.
     */
    private Boolean available;
    private String publisher;
    private String isbn;
    /**
     * Integer wrapper, null until set; nothing checks that the value is positive.
     */
    private Integer edition;
    private String language;
    private String format;
    private String coverUrl;
    private String summary;
    private String category;
    private String series;
    private String genre;
    private String copyright;
    private String rights;
    private String notes;
    /**
     * setRatings stores the caller's array and getRatings returns it, so changes to its elements
     * are visible to both sides. No count or average is kept here. A caller computing a mean must
     * handle null entries and null scores: scores 4, null and 5 give 4.5 when the null is skipped.
     */
    private Rating[] ratings;

    public Publication setAvailable(Boolean available) {
        this.available = available;
        return this;
    }

    public Publication setEdition(Integer edition) {
        this.edition = edition;
        return this;
    }

    public Publication setTitle(String title) {
        this.title = title;
        return this;
    }

    public Publication setRatings(Rating[] ratings) {
        this.ratings = ratings;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Publication setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Publication setAuthor(String author) {
        this.author = author;
        return this;
    }

    public String getAuthor() {
        return author;
    }

    public Publication setPublisher(String publisher) {
        this.publisher = publisher;
        return this;
    }

    public Boolean getAvailable() {
        return available;
    }

    public Publication setIsbn(String isbn) {
        this.isbn = isbn;
        return this;
    }

    public String getPublisher() {
        return publisher;
    }

    public Publication setLanguage(String language) {
        this.language = language;
        return this;
    }

    public String getIsbn() {
        return isbn;
    }

    public Publication setFormat(String format) {
        this.format = format;
        return this;
    }

    public Integer getEdition() {
        return edition;
    }

    public Publication setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public Publication setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public String getFormat() {
        return format;
    }

    public Publication setCategory(String category) {
        this.category = category;
        return this;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Publication setSeries(String series) {
        this.series = series;
        return this;
    }

    public String getSummary() {
        return summary;
    }

    public Publication setGenre(String genre) {
        this.genre = genre;
        return this;
    }

    public String getCategory() {
        return category;
    }

    public Publication setCopyright(String copyright) {
        this.copyright = copyright;
        return this;
    }

    public String getSeries() {
        return series;
    }

    public Publication setRights(String rights) {
        this.rights = rights;
        return this;
    }

    public String getGenre() {
        return genre;
    }

    public Publication setNotes(String notes) {
        this.notes = notes;
        return this;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getRights() {
        return rights;
    }

    public String getNotes() {
        return notes;
    }

    public Rating[] getRatings() {
        return ratings;
    }
}
