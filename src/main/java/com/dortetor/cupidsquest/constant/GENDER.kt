/*
 * Lists the gender choices: man, woman and others.
 */
package com.dortetor.cupidsquest.constant

enum class GENDER {
    MAN,
    WOMAN,
    OTHERS
}
