package bankstandin

import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the banks' and securities firms' own web sites, which the scraping engine logs in to and reads (they
 * can't be reached here). Each site, under its engine module code, keeps its members (login ID and password) and
 * their accounts in memory (a securities firm's account also has its account password); a run opens the site and the
 * account it needs. The scraping engine's stand-in (kr.co.solledor.sasapi.SASManager) logs in, checks account passwords
 * and reads balances here, and the pay stand-in's finance common codes list the sites held.
 */
object BankStandIn {

    class Account(val number: String, val name: String, @Volatile var balance: Long, val password: String = "")

    class Member(val loginId: String, val password: String) {
        val accounts = mutableListOf<Account>()
    }

    /** [type] is the corp type the library lists it under: "bank", or "stock" for a securities firm. */
    class Bank(val corpId: String, val name: String, val module: String, val type: String = "bank") {
        val members = ConcurrentHashMap<String, Member>()

        /** Opens a deposit account for the member with this login, making the member on first use. */
        fun openAccount(loginId: String, password: String, number: String, name: String, balance: Long, accountPassword: String = ""): Account =
            members.getOrPut(loginId) { Member(loginId, password) }.let { member ->
                Account(number, name, balance, accountPassword).also { synchronized(member) { member.accounts += it } }
            }
    }

    /** The banks held, by engine module code. */
    val banks = ConcurrentHashMap<String, Bank>()

    fun open(corpId: String, name: String, module: String, type: String = "bank"): Bank =
        banks.getOrPut(module) { Bank(corpId, name, module, type) }
}
