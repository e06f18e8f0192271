/*
 * Returns the wrapped aq0.a_2's attribute table for the given parameters, passed through f(f_2.f),
 * and, when CertImplements reports a non-blank UTC sign time, the entry under key f_2.c is set
 * from that time.
 */
package kr.co.solledor.sasapi.cert;

import aq0.k_2;

import gp0.i1_2;
import gp0.m1_2;

import java.util.Hashtable;
import java.util.Map;

import jp0.f_2;

final class ExtendedAttributesBuilder extends k_2 {
	private CertImplements certImplements;
	private final aq0.a_2 delegate;
	
	public ExtendedAttributesBuilder(CertImplements certImplements, aq0.a_2 delegate) {
		super();
		this.certImplements = certImplements;
		this.delegate = delegate;
	}

	@Override
	public final jp0.b_2 getAttributes(Map parameters) {
		jp0.b_2 attrs = delegate.getAttributes(parameters).f(f_2.f);

		// Replace the signing time attribute when the implementation carries its own value
		if(!CertImplements.isBlankValue(CertImplements.getUtcSignTime(certImplements))) {
			m1_2 date = new m1_2(CertImplements.getUtcSignTime(certImplements));
			jp0.a_2 attr = new jp0.a_2(f_2.c, new i1_2(date));
			// Hashtable.put replaces any existing f_2.c entry and keeps every other key, and the
			// table is then rewrapped as a new jp0.b_2.
			Hashtable copy = attrs.j();
			copy.put(f_2.c, attr);
			attrs = new jp0.b_2(copy);
		}

		return attrs;
	}
}
