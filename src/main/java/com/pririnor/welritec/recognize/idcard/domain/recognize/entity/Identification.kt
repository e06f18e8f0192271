/*
 * Empty marker interface that identification types such as Passport implement.
 */
package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

interface Identification
