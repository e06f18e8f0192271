package bankstandin

import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the banks' own web sites, which the scraping engine logs in to and reads (they can't be reached
 * here). Each bank, under its engine module code, keeps its members (login ID and password) and their deposit
 * accounts in memory; a run opens the bank and the account it needs. The scraping engine's stand-in
 * (kr.co.solledor.sasapi.SASManager) logs in and reads balances here, and the pay stand-in's finance common codes
 * list the banks held.
 */
object BankStandIn {

    class Account(val number: String, val name: String, @Volatile var balance: Long)

    class Member(val loginId: String, val password: String) {
        val accounts = mutableListOf<Account>()
    }

    class Bank(val corpId: String, val name: String, val module: String) {
        val members = ConcurrentHashMap<String, Member>()

        /** Opens a deposit account for the member with this login, making the member on first use. */
        fun openAccount(loginId: String, password: String, number: String, name: String, balance: Long): Account =
            members.getOrPut(loginId) { Member(loginId, password) }.let { member ->
                Account(number, name, balance).also { synchronized(member) { member.accounts += it } }
            }
    }

    /** The banks held, by engine module code. */
    val banks = ConcurrentHashMap<String, Bank>()

    fun open(corpId: String, name: String, module: String): Bank = banks.getOrPut(module) { Bank(corpId, name, module) }
}
