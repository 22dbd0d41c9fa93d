/*
 * Holds four numbers (a 32-bit count, two 64-bit times and a 32-bit limit) and converts them to
 * and from a JSONObject or a Protocol field stream under field ids 1 to 4. Each value has a
 * FieldDescriptor that supplies its JSON key, its wire type code and its id. Writes always emit
 * all four values. Reads assign only the values they find with the expected type and raise the
 * matching presence flag. Equality compares the four values and ignores the flags.
 */
package org.galvevex;

import org.json.JSONObject;

public class SessionLimits implements ProtoMessage {
	

	private static final StructName EMPTY_UNKNOWN = new StructName("");
	/**
	 * Type code 8 goes with writeI32/readI32 and type code 10 with writeI64/readI64 in this class.
	 * The short is the id that readProto switches on, so a change to either must be mirrored in
	 * readProto's case checks.
	 */
	public static final FieldDescriptor COUNT_TAG = new FieldDescriptor("779D8A412CF31AB4C928B4AB20E9F0C0", (byte) 8, (short) 1, CipherContext.getInstance());
	public static final FieldDescriptor START_TIME_TAG = new FieldDescriptor("A0B612D22C031B6D9D4BDD35BAE28538", (byte) 10, (short) 2, CipherContext.getInstance());
	public static final FieldDescriptor END_TIME_TAG = new FieldDescriptor("104C56548336BB43E0BF0102134C151C", (byte) 10, (short) 3, CipherContext.getInstance());
	public static final FieldDescriptor LIMIT_TAG = new FieldDescriptor("1DA50F4D008A23A765E0652DB3202FB8", (byte) 8, (short) 4, CipherContext.getInstance());
	// one flag per field, set when that field has been assigned or read
	private boolean[] presenceFlags = new boolean[4];
	/**
	 * All four values start at zero, and the no-argument constructor leaves them there with every
	 * flag false.
	 */
	private int count;
	private long startTime;
	private long endTime;
	private int limit;

	public SessionLimits() {
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other instanceof SessionLimits ? equalsLimits((SessionLimits) other) : false;
	}

	/**
	 * Every instance hashes to 0, so objects that equalsLimits finds equal always share a hash
	 * code.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	public void setFlagTwo(boolean value) {
		presenceFlags[2] = value;
	}

	/**
	 * Each flag index is the field id minus one: count 0, startTime 1, endTime 2, limit 3.
	 */
	public SessionLimits(int count, long startTime, long endTime, int limit) {
		this();
		this.count = count;
		this.setFlagZero(true);
		this.startTime = startTime;
		this.setFlagOne(true);
		this.endTime = endTime;
		this.setFlagTwo(true);
		this.limit = limit;
		this.setFlagThree(true);
	}

	@Override
	public void writeJson(JSONObject json) throws ProtocolException {
		// All four entries are written whether or not their flags are set, so an object from the
		// no-argument constructor still yields four zero entries.
		ensureInitialized();
		try {
			Integer value_count = count;
			json.put(COUNT_TAG.getName(), value_count);
			Long value_startTime = startTime;
			json.put(START_TIME_TAG.getName(), value_startTime);
			Long value_endTime = endTime;
			json.put(END_TIME_TAG.getName(), value_endTime);
			Integer value_limit = limit;
			json.put(LIMIT_TAG.getName(), value_limit);
		} catch (Exception ep) {
			throw new ProtocolException(ep);
		}
	}

	@Override
	public void writeProto(Protocol protocol) throws ProtocolException {
		ensureInitialized();
		// Fields go out in id order, each framed by writeFieldBegin/writeFieldEnd. writeFieldStop
		// then closes the list that readProto walks until it reaches a field of type 0.
		protocol.writeStructBegin(EMPTY_UNKNOWN);
		protocol.writeFieldBegin(COUNT_TAG);
		protocol.writeI32(count);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(START_TIME_TAG);
		protocol.writeI64(startTime);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(END_TIME_TAG);
		protocol.writeI64(endTime);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(LIMIT_TAG);
		protocol.writeI32(limit);
		protocol.writeFieldEnd();
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	public void setFlagOne(boolean value) {
		presenceFlags[1] = value;
	}

	public void setFlagThree(boolean value) {
		presenceFlags[3] = value;
	}

	public void ensureInitialized() {
	}

	@Override
	public void readJson(JSONObject json) throws ProtocolException {
		ensureInitialized();
		try {
			// An absent key leaves its value and flag as they were, so reading into a used object
			// merges rather than resets. For a present value that is not numeric, optInt gives 0
			// and the flag is still raised.
			if (json.has(COUNT_TAG.getName())) {
				count = json.optInt(COUNT_TAG.getName());
				this.setFlagZero(true);
			}
			if (json.has(START_TIME_TAG.getName())) {
				startTime = json.optLong(START_TIME_TAG.getName());
				this.setFlagOne(true);
			}
			if (json.has(END_TIME_TAG.getName())) {
				endTime = json.optLong(END_TIME_TAG.getName());
				this.setFlagTwo(true);
			}
			if (json.has(LIMIT_TAG.getName())) {
				limit = json.optInt(LIMIT_TAG.getName());
				this.setFlagThree(true);
			}
		} catch (Exception ep) {
			throw new ProtocolException(ep);
		}
	}

	@Override
	public void readProto(Protocol protocol) throws ProtocolException {
		protocol.readStructBegin();
		while (true) {
			FieldDescriptor _fieldDescriptor = protocol.readFieldBegin();
			// Type 0 ends the field list. Every other field, known or unknown, is consumed and
			// then closed by readFieldEnd.
			if (_fieldDescriptor.type == 0) {
				break;
			}
			switch (_fieldDescriptor.id) {
			case 1: {
				// A known id with an unexpected type is skipped whole and leaves its value and
				// flag unchanged. For example, id 1 arriving as type 10 does not touch count.
				if (_fieldDescriptor.type != 8) {
					ProtocolUtil.skip(protocol, _fieldDescriptor.type);
					break;
				}
				count = protocol.readI32();
				this.setFlagZero(true);
				break;
			}
			case 2: {
				if (_fieldDescriptor.type != 10) {
					ProtocolUtil.skip(protocol, _fieldDescriptor.type);
					break;
				}
				startTime = protocol.readI64();
				this.setFlagOne(true);
				break;
			}
			case 3: {
				if (_fieldDescriptor.type != 10) {
					ProtocolUtil.skip(protocol, _fieldDescriptor.type);
					break;
				}
				endTime = protocol.readI64();
				this.setFlagTwo(true);
				break;
			}
			case 4: {
				if (_fieldDescriptor.type != 8) {
					ProtocolUtil.skip(protocol, _fieldDescriptor.type);
					break;
				}
				limit = protocol.readI32();
				this.setFlagThree(true);
				break;
			}
			// Unknown ids are skipped, so streams carrying extra fields still parse. A repeated
			// known id overwrites the earlier value.
			default: {
				ProtocolUtil.skip(protocol, _fieldDescriptor.type);
				break;
			}
			}
			protocol.readFieldEnd();
		}
		protocol.readStructEnd();
		ensureInitialized();
	}

	public void setFlagZero(boolean value) {
		presenceFlags[0] = value;
	}

	/**
	 * Flags are not compared, so new SessionLimits() equals new SessionLimits(0, 0, 0, 0) even
	 * though only the second has its flags set.
	 */
	public boolean equalsLimits(SessionLimits other) {
		if (other == null) {
			return false;
		}
		// Returns false at the first differing value, checked in field id order.
		if (count != other.count) {
			return false;
		}
		if (startTime != other.startTime) {
			return false;
		}
		if (endTime != other.endTime) {
			return false;
		}
		if (limit != other.limit) {
			return false;
		}
		return true;
	}

}
