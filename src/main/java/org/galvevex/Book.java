/*
 * Holds a book record of six optional strings plus an int page count and a long timestamp, and
 * converts it to and from two forms: a JSON object keyed by each descriptor's getName(), and a
 * field-by-field stream through Protocol. writeTo and readFrom mirror each other by field id and
 * type code, so a field written with writeString under code 11 is read back only when its incoming
 * type code is 11 again. The strings count as present when non-null; pages and timestamp have set
 * flags in fieldSet but are written in every case. equals delegates to isSameAs.
 */
package org.galvevex;

import org.json.JSONObject;

public class Book implements ProtoMessage {
	private static final StructName STRUCT_DESC = new StructName("");
	/**
	 * Each descriptor bundles the JSON key source (getName()), a type code and a field id;
	 * readFrom switches on the id and checks the type code before reading, so changing either here
	 * without changing readFrom breaks round trips.
	 */
	public static final FieldDescriptor TITLE_FIELD = new FieldDescriptor(
			"F6F5B3FC244AD352EBF447643C17AE49", (byte) 11, (short) 1,
			CipherContext.getInstance());
	public static final FieldDescriptor AUTHOR_FIELD = new FieldDescriptor(
			"CFE496F3B3C3CA8AAC2EA9AFA9D1224F", (byte) 11, (short) 2,
			CipherContext.getInstance());
	public static final FieldDescriptor ISBN_FIELD = new FieldDescriptor(
			"AFAEC986B3BE5FBF7EE4826DDD8FDFC9", (byte) 11, (short) 3,
			CipherContext.getInstance());
	public static final FieldDescriptor PUBLISHER_FIELD = new FieldDescriptor(
			"56BC840CCB5845110BEED32AC7D5EC07", (byte) 11, (short) 4,
			CipherContext.getInstance());
	public static final FieldDescriptor URL_FIELD = new FieldDescriptor(
			"BF17818CAC01D4251664851CB8EE5926", (byte) 11, (short) 5,
			CipherContext.getInstance());
	public static final FieldDescriptor LANGUAGE_FIELD = new FieldDescriptor(
			"B033D15769233187E363E68349368F5E", (byte) 11, (short) 6,
			CipherContext.getInstance());
	/**
	 * Type code 8 is paired with writeInt/readInt, and TIMESTAMP_FIELD's code 10 with
	 * writeLong/readLong, while all six strings use 11.
	 */
	public static final FieldDescriptor PAGES_FIELD = new FieldDescriptor(
			"EC89D2CCC1081386C0A37401D83909F7D79E409D8BF052ECA183AAA3E4B939C0",
			(byte) 8, (short) 7, CipherContext.getInstance());
	public static final FieldDescriptor TIMESTAMP_FIELD = new FieldDescriptor(
			"797C5CC22EDADFE93533621C007E38E8", (byte) 10, (short) 8,
			CipherContext.getInstance());

	private int pages;
	private long timestamp;
	private String url;
	private String isbn;
	private String language;
	private String title;
	private String author;
	private String publisher;
	/**
	 * fieldSet[0] tracks pages and fieldSet[1] tracks timestamp, since a primitive has no null to
	 * mark absence; only these two fields need flags, hence length 2.
	 */
	private boolean fieldSet[];

	public Book() {
		fieldSet = new boolean[2];
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof Book) {
			return isSameAs((Book) obj);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Every Book hashes to 0, so equal Books share a hash whatever their fields hold, and
		// hash-based collections tell Books apart only through equals.
		return 0;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public boolean hasIsbn() {
		return isbn != null;
	}

	/**
	 * Setting the value also raises fieldSet[1]; readJson and readFrom assign the field directly
	 * and so call setTimestampIsSet(true) themselves.
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
		setTimestampIsSet(true);
	}

	/**
	 * Passing false clears only the flag; timestamp keeps its value and writeTo and writeJson
	 * still emit it.
	 */
	public void setTimestampIsSet(boolean value) {
		fieldSet[1] = value;
	}

	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPages(int pages) {
		this.pages = pages;
		setPagesIsSet(true);
	}

	/**
	 * Like setTimestampIsSet, false clears fieldSet[0] but leaves pages as it is.
	 */
	public void setPagesIsSet(boolean value) {
		fieldSet[0] = value;
	}

	/**
	 * Empty, yet writeJson, writeTo, readJson and readFrom each call it, so a check added here
	 * runs on every conversion; readFrom calls it after reading, the others before.
	 */
	public void validate() {
	}

	public boolean hasLanguage() {
		return language != null;
	}

	public boolean hasUrl() {
		return url != null;
	}

	@Override
	public void writeJson(JSONObject msg) {
		validate();
		try {
			if (title != null) {
				// Strings go into the JSON unchanged, and a null field is left out of msg entirely
				// rather than written as a JSON null.
				String encoded_title = title;
				msg.put(TITLE_FIELD.getName(), encoded_title);
			}
			if (author != null) {
				String encoded_author = author;
				msg.put(AUTHOR_FIELD.getName(), encoded_author);
			}
			if (isbn != null) {
				String encoded_isbn = isbn;
				msg.put(ISBN_FIELD.getName(), encoded_isbn);
			}
			if (publisher != null) {
				String encoded_publisher = publisher;
				msg.put(PUBLISHER_FIELD.getName(), encoded_publisher);
			}
			if (url != null) {
				String encoded_url = url;
				msg.put(URL_FIELD.getName(), encoded_url);
			}
			if (language != null) {
				String encoded_language = language;
				msg.put(LANGUAGE_FIELD.getName(), encoded_language);
			}
			{
				// pages and timestamp are put without looking at fieldSet, so a Book that never
				// had setPages called emits 0, the int default.
				Integer encoded_pages = pages;
				msg.put(PAGES_FIELD.getName(), encoded_pages);
			}
			{
				Long encoded_timestamp = timestamp;
				msg.put(TIMESTAMP_FIELD.getName(), encoded_timestamp);
			}
		} catch (Exception e) {
			// writeJson declares no checked exception, so sneakyThrow lets the checked
			// ProtocolException escape anyway; the throw keyword lets the compiler see that this
			// branch ends here.
			throw sneakyThrow(new ProtocolException(e));
		}
	}

	@Override
	public void writeTo(Protocol ostream) throws ProtocolException {
		validate();
		// Fields go out in id order 1 to 8 between writeStructBegin and
		// writeFieldStop/writeStructEnd; readFrom does not rely on that order because it
		// dispatches on each field's id.
		ostream.writeStructBegin(STRUCT_DESC);
		if (title != null) {
			ostream.writeFieldBegin(TITLE_FIELD);
			ostream.writeString(title);
			ostream.writeFieldEnd();
		}
		if (author != null) {
			ostream.writeFieldBegin(AUTHOR_FIELD);
			ostream.writeString(author);
			ostream.writeFieldEnd();
		}
		if (isbn != null) {
			ostream.writeFieldBegin(ISBN_FIELD);
			ostream.writeString(isbn);
			ostream.writeFieldEnd();
		}
		if (publisher != null) {
			ostream.writeFieldBegin(PUBLISHER_FIELD);
			ostream.writeString(publisher);
			ostream.writeFieldEnd();
		}
		if (url != null) {
			ostream.writeFieldBegin(URL_FIELD);
			ostream.writeString(url);
			ostream.writeFieldEnd();
		}
		if (language != null) {
			ostream.writeFieldBegin(LANGUAGE_FIELD);
			ostream.writeString(language);
			ostream.writeFieldEnd();
		}
		// Unlike the strings, these two fields have no presence check, matching writeJson.
		ostream.writeFieldBegin(PAGES_FIELD);
		ostream.writeInt(pages);
		ostream.writeFieldEnd();
		ostream.writeFieldBegin(TIMESTAMP_FIELD);
		ostream.writeLong(timestamp);
		ostream.writeFieldEnd();
		ostream.writeFieldStop();
		ostream.writeStructEnd();
	}

	public boolean hasAuthor() {
		return author != null;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public boolean hasPublisher() {
		return publisher != null;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void readJson(JSONObject msg) throws ProtocolException {
		validate();
		try {
			if (msg.has(TITLE_FIELD.getName())) {
				// optString runs only after has() finds the key, so a missing key leaves the
				// current value untouched; readJson therefore merges into an existing Book rather
				// than resetting it.
				String encoded_title = msg.optString(TITLE_FIELD.getName());
				title = encoded_title;
			}
			if (msg.has(AUTHOR_FIELD.getName())) {
				String encoded_author = msg.optString(AUTHOR_FIELD.getName());
				author = encoded_author;
			}
			if (msg.has(ISBN_FIELD.getName())) {
				String encoded_isbn = msg.optString(ISBN_FIELD.getName());
				isbn = encoded_isbn;
			}
			if (msg.has(PUBLISHER_FIELD.getName())) {
				String encoded_publisher = msg.optString(PUBLISHER_FIELD.getName());
				publisher = encoded_publisher;
			}
			if (msg.has(URL_FIELD.getName())) {
				String encoded_url = msg.optString(URL_FIELD.getName());
				url = encoded_url;
			}
			if (msg.has(LANGUAGE_FIELD.getName())) {
				String encoded_language = msg.optString(LANGUAGE_FIELD.getName());
				language = encoded_language;
			}
			if (msg.has(PAGES_FIELD.getName())) {
				// optInt yields 0 for a value it cannot convert, and the flag is still raised, so
				// a present but unusable pages entry reads as 0 with fieldSet[0] true.
				int encoded_pages = msg.optInt(PAGES_FIELD.getName());
				pages = encoded_pages;
				setPagesIsSet(true);
			}
			if (msg.has(TIMESTAMP_FIELD.getName())) {
				long encoded_timestamp = msg.optLong(TIMESTAMP_FIELD.getName());
				timestamp = encoded_timestamp;
				setTimestampIsSet(true);
			}
		} catch (Exception e) {
			// Any exception inside, including ones from org.json, is wrapped, so callers see only
			// ProtocolException.
			throw new ProtocolException(e);
		}
	}

	@Override
	public void readFrom(Protocol istream) throws ProtocolException {
		istream.readStructBegin();
		while (true) {
			// Reads fields until one arrives with type 0; a known id whose type code differs from
			// its descriptor's is handed to ProtocolUtil.skip, e.g. id 7 arriving with type 11 is
			// skipped and pages keeps its prior value.
			FieldDescriptor field = istream.readFieldBegin();
			if (field.type == 0)
				break;
			switch (field.id) {
			case 1:
				if (field.type == 11) {
					title = istream.readString();
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;
			case 2:
				if (field.type == 11) {
					author = istream.readString();
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;
			case 3:
				if (field.type == 11) {
					isbn = istream.readString();
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;
			case 4:
				if (field.type == 11) {
					publisher = istream.readString();
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;
			case 5:
				if (field.type == 11) {
					url = istream.readString();
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;
			case 6:
				if (field.type == 11) {
					language = istream.readString();
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;
			case 7:
				if (field.type == 8) {
					pages = istream.readInt();
					setPagesIsSet(true);
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;
			case 8:
				if (field.type == 10) {
					timestamp = istream.readLong();
					setTimestampIsSet(true);
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;

			default:
				ProtocolUtil.skip(istream, field.type);
			}
			// readFieldEnd runs after every field, whether it was read, skipped or unknown.
			istream.readFieldEnd();
		}
		istream.readStructEnd();
		// Here validate follows the read, so a check added to it sees the fields just decoded.
		validate();
	}

	public boolean hasTitle() {
		return title != null;
	}

	/**
	 * Each string matches when both sides are null or both hold equal strings, while one null and
	 * one non-null differ; pages and timestamp compare by value alone, so the fieldSet flags play
	 * no part and an unset page count equals an explicit setPages(0).
	 */
	public boolean isSameAs(Book item) {
		if (item == null)
			return false;
		boolean aHasTitle = hasTitle();
		boolean bHasTitle = item.hasTitle();
		if (!(!aHasTitle && !bHasTitle)) {
			if (!(aHasTitle && bHasTitle && title.equals(item.title))) {
				return false;
			}
		}
		boolean aHasAuthor = hasAuthor();
		boolean bHasAuthor = item.hasAuthor();
		if (!(!aHasAuthor && !bHasAuthor)) {
			if (!(aHasAuthor && bHasAuthor && author.equals(item.author))) {
				return false;
			}
		}
		boolean aHasIsbn = hasIsbn();
		boolean bHasIsbn = item.hasIsbn();
		if (!(!aHasIsbn && !bHasIsbn)) {
			if (!(aHasIsbn && bHasIsbn && isbn.equals(item.isbn))) {
				return false;
			}
		}
		boolean aHasPublisher = hasPublisher();
		boolean bHasPublisher = item.hasPublisher();
		if (!(!aHasPublisher && !bHasPublisher)) {
			if (!(aHasPublisher && bHasPublisher && publisher
					.equals(item.publisher))) {
				return false;
			}
		}
		boolean aHasUrl = hasUrl();
		boolean bHasUrl = item.hasUrl();
		if (!(!aHasUrl && !bHasUrl)) {
			if (!(aHasUrl && bHasUrl && url.equals(item.url))) {
				return false;
			}
		}
		boolean aHasLanguage = hasLanguage();
		boolean bHasLanguage = item.hasLanguage();
		if (!(!aHasLanguage && !bHasLanguage)) {
			if (!(aHasLanguage && bHasLanguage && language
					.equals(item.language))) {
				return false;
			}
		}
		if (!(pages == item.pages)) {
			return false;
		}
		if (!(timestamp == item.timestamp)) {
			return false;
		}
		return true;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
