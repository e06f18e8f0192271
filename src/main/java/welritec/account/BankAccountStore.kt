/*
 * Saves a bank account's id and corporation; getAccountId reads the id back.
 */
package welritec.account

interface BankAccountStore {
    fun saveBankAccount(accId: Long?, bankCorp: String?)
    fun getAccountId(): Long?
}
