/*
 * Hilt component under SingletonComponent, scoped by ComponentDefinition; its builder takes no
 * seed values.
 */
package app.component

@ComponentDefinition
@dagger.hilt.DefineComponent(parent = dagger.hilt.components.SingletonComponent::class)
interface PayAppComponent {

    @dagger.hilt.DefineComponent.Builder
    interface Builder {

        fun build(): PayAppComponent
    }
}
