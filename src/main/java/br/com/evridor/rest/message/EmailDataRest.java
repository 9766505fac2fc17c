/*
 * Holds the fields of one e-mail message as a serializable value object: sender, recipients, copy
 * list, subject with its charset and encoding, and the body with its content type. Each setter
 * stores its argument and returns the same instance, so a message can be built in one chained
 * expression. Nothing here checks or splits the comma-separated address strings, which pass
 * through exactly as given.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class EmailDataRest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String cc;	                   // lista de emails separados por virgula (optional)
	/**
	 * Charset for the subject, kept apart from encodingSubject; the class never combines or checks
	 * the two.
	 */
	private String charsetSubject;
	private String content;	               // contents:(content-type = text/html || content-type = text/plain)
	private String contentType;
	private String encodingSubject;	       // encoding do subject
	private String from;	               // email de origem
	private String subject;                // assunto
	private String to;	                   // lista de emails separados por virgula
	
	public String getCc() {
		return cc;
	}
	public String getCharsetSubject() {
		return charsetSubject;
	}
	public String getContent() {
		return content;
	}
	public String getContentType() {
		return contentType;
	}
	public String getEncodingSubject() {
		return encodingSubject;
	}
	public String getFrom() {
		return from;
	}
	public String getSubject() {
		return subject;
	}
	
	public String getTo() {
		return to;
	}

	/**
	 * Returns this so calls chain; for example, new
	 * EmailDataRest().setTo(a).setCc(b).setSubject(s) fills three fields on one object.
	 */
	public EmailDataRest setCc(String cc) {
		this.cc = cc;
		return this;
	}

	public EmailDataRest setCharsetSubject(String charsetSubject) {
		this.charsetSubject = charsetSubject;
		return this;
	}

	public EmailDataRest setContent(String content) {
		this.content = content;
		return this;
	}

	public EmailDataRest setContentType(String contentType) {
		this.contentType = contentType;
		return this;
	}

	public EmailDataRest setEncodingSubject(String encodingSubject) {
		this.encodingSubject = encodingSubject;
		return this;
	}

	public EmailDataRest setFrom(String from) {
		this.from = from;
		return this;
	}

	public EmailDataRest setSubject(String subject) {
		this.subject = subject;
		return this;
	}

	public EmailDataRest setTo(String to) {
		this.to = to;
		return this;
	}
		
}
