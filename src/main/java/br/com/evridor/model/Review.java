/*
 * Holds one review: a star count, helpful and unhelpful vote counts, a rating count and a comment,
 * each set through a setter that returns this. All counts are boxed Integers with no range checks,
 * so null, negative or out-of-scale values are accepted as given.
 */
package br.com.evridor.model;

import java.io.Serializable;

public class Review implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer stars;
	
	private Integer helpfulVotes;
	
	private Integer unhelpfulVotes;
	
	/**
	 * Independent of the vote fields; nothing derives it from helpfulVotes plus unhelpfulVotes.
	 */
	private Integer ratingCount;
	
	private String comment;

	public Review setStars(final Integer stars) {
		this.stars = stars;
		return this;
	}

	public Review setComment(final String comment) {
		this.comment = comment;
		return this;
	}

	public Integer getStars() {
		return stars;
	}

	public Review setHelpfulVotes(final Integer helpfulVotes) {
		this.helpfulVotes = helpfulVotes;
		return this;
	}

	public Integer getHelpfulVotes() {
		return helpfulVotes;
	}

	public Review setUnhelpfulVotes(final Integer unhelpfulVotes) {
		this.unhelpfulVotes = unhelpfulVotes;
		return this;
	}

	public Integer getUnhelpfulVotes() {
		return unhelpfulVotes;
	}

	public Review setRatingCount(final Integer ratingCount) {
		this.ratingCount = ratingCount;
		return this;
	}

	public Integer getRatingCount() {
		return ratingCount;
	}

	public String getComment() {
		return comment;
	}

}
