package repository

import dagger.Module

/**
 * The credit card scan component's repository module. The scan screens read no repository, so it
 * binds nothing.
 */
@Module
class RepositoryModule
