/*
 * Holds a name, phone, email and a postal address split into street, city, state, zip and country,
 * all as free-form strings. Setters return this, so a contact can be built in one chained
 * expression. Each getter returns null for a field never set. No formatting or validation is
 * applied, and because zip is a string rather than a number it keeps leading zeros, so "01234"
 * stays five characters.
 */
package br.com.talbetia.model;

public class Contact {
    private String name;
    private String phone;
    private String email;
    private String street;
    private String city;
    private String state;
    private String zip;
    private String country;

    public Contact setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public Contact setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public Contact setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public Contact setStreet(String street) {
        this.street = street;
        return this;
    }

    public String getStreet() {
        return street;
    }

    public Contact setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCity() {
        return city;
    }

    public Contact setState(String state) {
        this.state = state;
        return this;
    }

    public String getState() {
        return state;
    }

    public Contact setZip(String zip) {
        this.zip = zip;
        return this;
    }

    public String getZip() {
        return zip;
    }

    public Contact setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getCountry() {
        return country;
    }
}
