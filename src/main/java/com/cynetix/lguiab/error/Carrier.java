package com.cynetix.lguiab.error;

/** The phone's carrier, read from its SIM. */
public enum Carrier {
	SK_TELECOM, KT_TELECOM, LG_TELECOM, NO_TELECOM
}
