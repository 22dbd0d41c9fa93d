/*
 * Holds three 64-bit values (start time, end time and window) and a 32-bit limit, and converts
 * them to and from a JSONObject or a Protocol field stream under field ids 1 to 4. Writes always
 * emit all four values. Reads assign only the values present with the expected type and raise the
 * matching presence flag. Equality compares the four values and ignores the flags.
 */
package org.galvevex;

import org.json.JSONObject;

public class TimedLimits implements ProtoMessage {

	private static final StructName EMPTY_UNKNOWN = new StructName("");
	/**
	 * Ids 1 to 3 use type code 10, paired with writeI64/readI64, and id 4 uses 8, paired with
	 * writeI32/readI32. readProto's type checks must match these codes.
	 */
	public static final FieldDescriptor START_TIME_TAG = new FieldDescriptor("8C7A94813E4BD01A44C662661ED9D52A", (byte) 10, (short) 1, CipherContext.getInstance());
	public static final FieldDescriptor END_TIME_TAG = new FieldDescriptor("F038531AD2D1B0ECE7AB523142C65885", (byte) 10, (short) 2, CipherContext.getInstance());
	public static final FieldDescriptor WINDOW_TAG = new FieldDescriptor("0F6D27B8816AF2B4FAB65D2081F791AA", (byte) 10, (short) 3, CipherContext.getInstance());
	public static final FieldDescriptor LIMIT_TAG = new FieldDescriptor("F6E1144DE34477B802D2F8007F4BD297", (byte) 8, (short) 4, CipherContext.getInstance());
	// one flag per field, set when that field has been assigned or read
	private boolean[] presenceFlags = new boolean[4];
	private long startTime;
	private long endTime;
	private long windowMillis;
	private int limit;

	public TimedLimits() {
	}

	public void setFlagTwo(boolean value) {
		presenceFlags[2] = value;
	}

	/**
	 * Each flag index is the field id minus one: startTime 0, endTime 1, windowMillis 2 (from the
	 * window parameter), limit 3.
	 */
	public TimedLimits(long startTime, long endTime, long window, int limit) {
		this();
		this.startTime = startTime;
		this.setFlagZero(true);
		this.endTime = endTime;
		this.setFlagOne(true);
		this.windowMillis = window;
		this.setFlagTwo(true);
		this.limit = limit;
		this.setFlagThree(true);
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other instanceof TimedLimits ? equalsLimits((TimedLimits) other) : false;
	}

	/**
	 * Every instance hashes to 0, so objects that equalsLimits finds equal always share a hash
	 * code.
	 */
	@Override
	public int hashCode() {
		return 0;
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
	public void writeJson(JSONObject json) throws ProtocolException {
		ensureInitialized();
		try {
			// All four entries are written even when no flag is set, so an object from the
			// no-argument constructor yields four zero entries.
			Long value_startTime = startTime;
			json.put(START_TIME_TAG.getName(), value_startTime);
			Long value_endTime = endTime;
			json.put(END_TIME_TAG.getName(), value_endTime);
			Long value_windowMillis = windowMillis;
			json.put(WINDOW_TAG.getName(), value_windowMillis);
			Integer value_limit = limit;
			json.put(LIMIT_TAG.getName(), value_limit);
		} catch (Exception ep) {
			throw new ProtocolException(ep);
		}
	}

	@Override
	public void writeProto(Protocol protocol) throws ProtocolException {
		ensureInitialized();
		// Fields are written in id order, each framed by writeFieldBegin/writeFieldEnd, and
		// writeFieldStop ends the list that readProto reads until type 0.
		protocol.writeStructBegin(EMPTY_UNKNOWN);
		protocol.writeFieldBegin(START_TIME_TAG);
		protocol.writeI64(startTime);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(END_TIME_TAG);
		protocol.writeI64(endTime);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(WINDOW_TAG);
		protocol.writeI64(windowMillis);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(LIMIT_TAG);
		protocol.writeI32(limit);
		protocol.writeFieldEnd();
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	@Override
	public void readJson(JSONObject json) throws ProtocolException {
		ensureInitialized();
		try {
			// An absent key leaves its value and flag unchanged, so reads merge into the current
			// state. For a present value that is not numeric, optLong and optInt give 0 while the
			// flag is still raised.
			if (json.has(START_TIME_TAG.getName())) {
				startTime = json.optLong(START_TIME_TAG.getName());
				setFlagZero(true);
			}
			if (json.has(END_TIME_TAG.getName())) {
				endTime = json.optLong(END_TIME_TAG.getName());
				setFlagOne(true);
			}
			if (json.has(WINDOW_TAG.getName())) {
				windowMillis = json.optLong(WINDOW_TAG.getName());
				setFlagTwo(true);
			}
			if (json.has(LIMIT_TAG.getName())) {
				limit = json.optInt(LIMIT_TAG.getName());
				setFlagThree(true);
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
			// Type 0 ends the field list. Any other field is consumed and closed by readFieldEnd.
			if (_fieldDescriptor.type == 0) {
				break;
			}
			switch (_fieldDescriptor.id) {
			case 1: {
				// A known id with an unexpected type is skipped whole and leaves its value and
				// flag unchanged. For example, id 4 arriving as type 10 does not touch limit.
				if (_fieldDescriptor.type != 10) {
					ProtocolUtil.skip(protocol, _fieldDescriptor.type);
					break;
				}
				startTime = protocol.readI64();
				setFlagZero(true);
				break;
			}
			case 2: {
				if (_fieldDescriptor.type != 10) {
					ProtocolUtil.skip(protocol, _fieldDescriptor.type);
					break;
				}
				endTime = protocol.readI64();
				setFlagOne(true);
				break;
			}
			case 3: {
				if (_fieldDescriptor.type != 10) {
					ProtocolUtil.skip(protocol, _fieldDescriptor.type);
					break;
				}
				windowMillis = protocol.readI64();
				setFlagTwo(true);
				break;
			}
			case 4: {
				if (_fieldDescriptor.type != 8) {
					ProtocolUtil.skip(protocol, _fieldDescriptor.type);
					break;
				}
				limit = protocol.readI32();
				setFlagThree(true);
				break;
			}
			// Unknown ids are skipped, so extra fields do not break parsing. A repeated known id
			// overwrites the earlier value.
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
	 * Flags are not compared, so new TimedLimits() equals new TimedLimits(0, 0, 0, 0).
	 */
	public boolean equalsLimits(TimedLimits other) {
		if (other == null) {
			return false;
		}
		// Returns false at the first differing value, checked in field id order.
		if (startTime != other.startTime) {
			return false;
		}
		if (endTime != other.endTime) {
			return false;
		}
		if (windowMillis != other.windowMillis) {
			return false;
		}
		if (limit != other.limit) {
			return false;
		}
		return true;
	}
}
