/*
 * Bean describing an image by id, name, type and URI string.
 */
package app.entity;

public class ImageEntity {
	private int id;
	private String name;
	private String type;
	private String imgUri;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
    public String getName() {
		return name;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getImgUri() {
		return imgUri;
	}
	public void setImgUri(String imgUri) {
		this.imgUri = imgUri;
	}
	
	/**
	 * Equality looks at id alone, so two entries with the same id but different names or URIs
	 * count as equal in list lookups.
	 */
	@Override
	public boolean equals(Object other) {
		ImageEntity image = (ImageEntity) other;
		return this.id == image.id;
	}
	
	@Override
	public String toString() {
		return "id="+id+";name="+name+";type="+type+";imgUri="+imgUri;
	}
}
