/*
 * The payment delegate implementation, with no members.
 */
package com.autonavi.navigation.api.payment.delegate;

public class PaymentManagerDelegateImpl implements PaymentManagerDelegate {}
