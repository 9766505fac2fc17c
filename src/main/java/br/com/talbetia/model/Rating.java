/*
 * Pairs an Integer score with a comment, with setters that return this for chaining. The score is
 * null until set and is not range-checked.
 */
package br.com.talbetia.model;

public class Rating {
    private Integer score;
    private String comment;

    public Rating setScore(Integer score) {
        this.score = score;
        return this;
    }

    public Rating setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public Integer getScore() {
        return score;
    }

    public String getComment() {
        return comment;
    }
}
