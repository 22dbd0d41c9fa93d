/*
 * Wraps two nested messages, a Record under id 1 and an ItemMap under id 10, and serializes them
 * by calling their own writeJson/readJson and writeTo/readFrom. In JSON each nested message
 * becomes its own JSONObject under the descriptor's name; on the stream each is written inside its
 * field between writeFieldBegin and writeFieldEnd. Either part may be null, in which case it is
 * left out on write and matches only another null in isSameAs.
 */
package org.galvevex;

import org.json.JSONObject;

public class Envelope implements ProtoMessage {
	private static final StructName STRUCT_DESC = new StructName("");
	public static final FieldDescriptor HEADER_FIELD = new FieldDescriptor(
			"20917D094F018CD161D8C119E049EB45", (byte) 12, (short) 1,
			CipherContext.getInstance());
	public static final FieldDescriptor BODY_FIELD = new FieldDescriptor(
			"106A6BD5EE8126FC96EA81A35956C3DD", (byte) 12, (short) 10,
			CipherContext.getInstance());

	private Record header;
	private ItemMap body;

	public Envelope() {
	}

	/**
	 * Stores the given references as they are; null for either leaves that part absent on write.
	 */
	public Envelope(Record header, ItemMap body) {
		this();
		this.header = header;
		this.body = body;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof Envelope) {
			return isSameAs((Envelope) obj);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public void validate() {
	}

	@Override
	public void writeJson(JSONObject msg) throws ProtocolException {
		validate();
		try {
			if (header != null) {
				JSONObject jheader = new JSONObject();
				header.writeJson(jheader);
				msg.put(HEADER_FIELD.getName(), jheader);
			}
			if (body != null) {
				JSONObject jbody = new JSONObject();
				body.writeJson(jbody);
				msg.put(BODY_FIELD.getName(), jbody);
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	@Override
	public void writeTo(Protocol ostream) throws ProtocolException {
		validate();
		ostream.writeStructBegin(STRUCT_DESC);
		if (header != null) {
			ostream.writeFieldBegin(HEADER_FIELD);
			header.writeTo(ostream);
			ostream.writeFieldEnd();
		}
		if (body != null) {
			ostream.writeFieldBegin(BODY_FIELD);
			body.writeTo(ostream);
			ostream.writeFieldEnd();
		}
		ostream.writeFieldStop();
		ostream.writeStructEnd();
	}

	public boolean hasBody() {
		return body != null;
	}

	@Override
	public void readJson(JSONObject msg) throws ProtocolException {
		validate();
		try {
			if (msg.has(HEADER_FIELD.getName())) {
				// A fresh Record replaces any existing header before reading; if the key holds
				// something other than a JSON object, optJSONObject yields null and that null is
				// what the nested readJson receives.
				header = new Record();
				header.readJson(msg.optJSONObject(HEADER_FIELD.getName()));
			}
			if (msg.has(BODY_FIELD.getName())) {
				body = new ItemMap();
				body.readJson(msg.optJSONObject(BODY_FIELD.getName()));
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	@Override
	public void readFrom(Protocol istream) throws ProtocolException {
		istream.readStructBegin();
		while (true) {
			FieldDescriptor field = istream.readFieldBegin();
			if (field.type == 0)
				break;
			switch (field.id) {
			case 1:
				// Type 12 is the code both descriptors declare; the nested readFrom consumes the
				// whole inner struct before readFieldEnd runs here.
				if (field.type == 12) {
					header = new Record();
					header.readFrom(istream);
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;
			// The body sits at id 10, not 2, matching BODY_FIELD, so ids 2 to 9 fall to the
			// default skip.
			case 10:
				if (field.type == 12) {
					body = new ItemMap();
					body.readFrom(istream);
				} else {
					ProtocolUtil.skip(istream, field.type);
				}
				break;

			default:
				ProtocolUtil.skip(istream, field.type);
			}
			istream.readFieldEnd();
		}
		istream.readStructEnd();
		validate();
	}

	public boolean hasHeader() {
		return header != null;
	}

	public boolean isSameAs(Envelope item) {
		if (item == null)
			return false;
		boolean aHasHeader = hasHeader();
		boolean bHasHeader = item.hasHeader();
		if (!(!aHasHeader && !bHasHeader)) {
			// Nested parts compare through their isSameAs rather than equals.
			if (!(aHasHeader && bHasHeader && header.isSameAs(item.header))) {
				return false;
			}
		}
		boolean aHasBody = hasBody();
		boolean bHasBody = item.hasBody();
		if (!(!aHasBody && !bHasBody)) {
			if (!(aHasBody && bHasBody && body.isSameAs(item.body))) {
				return false;
			}
		}
		return true;
	}
}
