/*
 * Holds one Repository reference, fixed at construction and publicly readable.
 */
package app.holder

import repository.Repository

class RepositoryHolder(val repository: Repository)
