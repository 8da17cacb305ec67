/*
 * Serializable wrapper whose constructor requires a mutable ArrayList of Card.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import java.io.Serializable

@Keep2
class CardList( var cardList: ArrayList<Card>) : Serializable
