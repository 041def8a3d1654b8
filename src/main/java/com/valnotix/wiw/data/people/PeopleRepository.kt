/*
 * Supplies the current person as a PersonVM, either from the People table or from PeopleApi
 * depending on whether TimeToLiveRepository reports the data due for refresh, and stores people
 * into that table.
 */
package com.valnotix.wiw.data.people

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.PeopleApi

@OpenForTesting
class PeopleRepository ( private val peopleApi: PeopleApi,
                            private val peopleDatabase: PeopleDatabase,
                            private val timeToLiveRepository: TimeToLiveRepository ) {

    /**
     * An existing row with the same person id is replaced.
     */
    fun storePersonToCache(person: PersonVM) {
        peopleDatabase.peopleDao().insert(PersonEntity(person))
    }

    private suspend fun getCurrentPersonFromCacheOrQueryAPI() : PersonVM {
        return if (timeToLiveRepository.shouldRefreshData("soylentGreen")) {
            getCurrentPersonFromAPI()
        } else {
            getCurrentPersonFromCache()
        }
    }

    private suspend fun getCurrentPersonFromCache() : PersonVM {
        val dao = peopleDatabase.peopleDao()
        // Takes whichever row comes first; an empty table makes first() throw
        // NoSuchElementException.
        val person = dao.getAllPeople().first()
        return PersonVM(person)
    }

    private suspend fun getCurrentPersonFromAPI() : PersonVM {
        val person = peopleApi.getCurrentPerson().person
        return PersonVM(person)
    }

    suspend fun getCurrentPerson() = getCurrentPersonFromCacheOrQueryAPI()
}
