package com.valdavel.motor.di

import org.koin.dsl.module

// The database and its DAOs are provided by appModule; Koin rejects a second definition of them.
val databaseKoinModule = module { }
