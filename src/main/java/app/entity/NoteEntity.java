/*
 * Bean for a note with an id, title, content and integer category; toString prints all four
 * fields.
 */
package app.entity;

public class NoteEntity {
	private int id;
	private String title;
	private String content;
	/**
	 * Category is kept as a plain int, and the setter checks no range.
	 */
	private int category;
	
	public NoteEntity() {
		
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setCategory(int category) {
		this.category = category;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getCategory() {
		return category;
	}
	
	@Override
	public String toString() {
		return "id="+id+";title="+title+";content="+content+";category="+this.category;
	}
}
