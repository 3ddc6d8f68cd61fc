/*
 * A payment delegate interface that declares no methods.
 */
package com.autonavi.navigation.api.payment.delegate;

public interface PaymentManagerDelegate {
}
