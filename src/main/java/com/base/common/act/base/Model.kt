/*
 * Concrete model for the contract, adding no members of its own.
 */
package com.base.common.act.base

class Model : Contract.Model {
}
