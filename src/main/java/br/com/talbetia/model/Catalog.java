/*
 * Names a collection of Book objects. setBooks keeps the array passed in, and getBooks returns
 * that same array, or null if it was never set.
 */
package br.com.talbetia.model;

public class Catalog {
    private Book[] books;
    private String name;

    public Catalog setName(String name) {
        this.name = name;
        return this;
    }

    public Catalog setBooks(Book[] books) {
        this.books = books;
        return this;
    }

    public Book[] getBooks() {
        return books;
    }

    public String getName() {
        return name;
    }
}
