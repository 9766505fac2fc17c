/*
 * Serializable data holder for an order. Its private fields have plain getters and fluent setters
 * that return this, so values can be set in one chained expression. Setters store the passed list
 * or array reference itself and getters return it, so callers share those objects. Serializing an
 * instance requires every non-null field value, list elements included, to be serializable at
 * runtime.
 */
package br.com.evridor.model;

import java.io.Serializable;
import java.util.List;

public class OrderData implements Serializable {

    private static final long serialVersionUID = 1L;

    private PassengerGroup listener;
    private String clientId;

    /**
     * Wrapper types let score and code stay null when never set.
     */
    private Float score;
    private Integer code;
    /**
     * Lists may be null; nothing here creates a default empty list.
     */
    private List<Status> dates;
    /**
     * The byte array is kept as given, so later changes by the caller show through getData.
     */
    private byte[] data;
    private List<Credentials> orders;
    private List<Review> groups;
    private String groupCode;
    private String message;
    private List<Coupon> items;
    private String note;
    private String token;

    public OrderData setListener(PassengerGroup listener) {
        this.listener =  listener;
        return this;
    }

    public OrderData setScore(Float score) {
        this.score =  score;
        return this;
    }

    public OrderData setCode(Integer code) {
        this.code =  code;
        return this;
    }


    public OrderData setClientId(String clientId) {
        this.clientId =  clientId;
        return this;
    }

    /**
     * Replaces the whole list; passing null clears it.
     */
    public OrderData setDates(List<Status> list) {
        this.dates = list;
        return this;
    }

    public OrderData setData(byte[] data) {
        this.data = data;
        return this;
    }


    public String getClientId() {
        return clientId;
    }

    public OrderData setMessage(String message) {
        this.message = message;
        return this;
    }

    public OrderData setOrders(List<Credentials> list) {
        this.orders = list;
        return this;
    }

    public Integer getCode() {
        return code;
    }

    public OrderData setGroupCode(String groupCode) {
        this.groupCode = groupCode;
        return this;
    }

    public OrderData setGroups(List<Review> list) {
        this.groups = list;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public OrderData setNote(String note) {
        this.note = note;
        return this;
    }

    public OrderData setItems(List<Coupon> list) {
        this.items = list;
        return this;
    }

    public Float getScore() {
        return score;
    }

    public OrderData setToken(String token) {
        this.token = token;
        return this;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public PassengerGroup getListener() {
        return listener;
    }

    public List<Status> getDates() {
        return dates;
    }

    public List<Credentials> getOrders() {
        return orders;
    }

    public List<Review> getGroups() {
        return groups;
    }

    public List<Coupon> getItems() {
        return items;
    }

    public String getNote() {
        return note;
    }

    public byte[] getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

}
