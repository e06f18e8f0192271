/*
 * Builds a fresh three-entry attribute table. It holds the f_2.a attribute from the wrapped
 * aq0.a_2's table, a time attribute under f_2.c, and the constructor's byte value under f_2.b.
 */
package kr.co.solledor.sasapi.cert;

import aq0.k_2;

import gp0.c1_2;
import gp0.g_2;
import gp0.i1_2;
import gp0.m1_2;

import java.util.Date;
import java.util.Map;

import jp0.f_2;

final class ValidityAttributesBuilder extends k_2 {
	private CertImplements certImplements;
	private final aq0.a_2 delegate;
	private final Date date;
	private final byte[] value;

	public ValidityAttributesBuilder(CertImplements certImplements, aq0.a_2 delegate, Date date, byte[] value) {
		super();
		
		this.certImplements = certImplements;
		this.delegate = delegate;
		this.date = date;
		this.value = value;
	}

	@Override
	public final jp0.b_2 getAttributes(Map parameters) {
		jp0.a_2 ext = delegate.getAttributes(parameters).d(f_2.a);
		
		// Prefer the implementation's own signing time, else fall back to the given date
		jp0.a_2 signingTime;
		if(!CertImplements.isBlankValue(CertImplements.getUtcSignTime(certImplements))) {
			signingTime = new jp0.a_2(f_2.c, new i1_2(new m1_2(CertImplements.getUtcSignTime(certImplements))));
		}else {
			signingTime = new jp0.a_2(f_2.c, new i1_2(new m1_2(date)));
		}
		
		jp0.a_2 attr = new jp0.a_2(f_2.b, new i1_2(new c1_2(value)));
		// Only these three entries go into the new table, in this order, so unlike
		// ExtendedAttributesBuilder no other attribute from the delegate's table is carried over.
		g_2 v = new g_2();
		v.a(ext);
		v.a(signingTime);
		v.a(attr);
		
		return new jp0.b_2(v);
	}
}
